/*
 * TextView that keeps a selection change to -1 from reaching the superclass.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import timber.log.Timber;

public class HackyTextView extends AppCompatTextView {


    public HackyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        // A -1 start or end is not passed on; a warning is logged instead, and the selection is
        // collapsed to offset 0 when the text is Spannable.
        if (selStart != -1 && selEnd != -1) {
            super.onSelectionChanged(selStart, selEnd);
        } else {
            Timber.w("HackyTextView Selection change to invalid values");
            CharSequence text = getText();
            if (text instanceof Spannable) {
                Selection.setSelection((Spannable) text, 0, 0);
            }
        }
    }
}
