/*
 * Card-styled row view that adds nothing to CardView beyond its inflation constructor.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SearchHostRow extends CardView {

    public SearchHostRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
