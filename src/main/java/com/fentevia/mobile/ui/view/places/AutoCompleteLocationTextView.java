/*
 * Single-line location input that fills in the chosen entry's name rather than its toString, and
 * can show a green check at the end to mark the location as valid. init runs from every
 * constructor, so each inflation path gets the same drawable padding, end ellipsis and one-line
 * limit.
 */
package com.fentevia.mobile.ui.view.places;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.fentevia.mobile.R;
import com.fentevia.mobile.util.PlatformUtils;

public class AutoCompleteLocationTextView extends AppCompatAutoCompleteTextView {
  public AutoCompleteLocationTextView(Context context) {
    super(context, null);
    init();
  }

  public AutoCompleteLocationTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AutoCompleteLocationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setCompoundDrawablePadding(getContext().getResources()
        .getDimensionPixelOffset(R.dimen.widget_gap_small));
    setEllipsize(TextUtils.TruncateAt.END);
    setMaxLines(1);
  }

  @Override public CharSequence convertSelectionToString(Object selectedItem) {
    // Expects the adapter's items to be AutoCompleteLocation entries, since any other type fails
    // this cast.
    AutoCompleteLocation autoCompleteLocation = (AutoCompleteLocation) selectedItem;
    return autoCompleteLocation.getName();
  }

  public void setLocationValid(boolean valid) {
    // Keeps the drawable at index 0 of getCompoundDrawables, the left one, as the start drawable;
    // top and bottom are cleared, and the end slot holds the tinted check only when valid.
    Drawable startDrawable = getCompoundDrawables()[0];
    Drawable endDrawable =
        valid ? PlatformUtils.getTintedDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_check_24dp,
            com.fentevia.ui.theme.R.color.cs_green)
            : null;
    setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, endDrawable, null);
  }
}
