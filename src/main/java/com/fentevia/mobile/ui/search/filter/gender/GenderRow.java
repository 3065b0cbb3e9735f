/*
 * A row view that shows one gender as the localized string named by its getStringId resource id.
 */
package com.fentevia.mobile.ui.search.filter.gender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.api.cs.model.SearchFilter;

public class GenderRow extends LinearLayout {
  TextView genderText;

  public GenderRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * gender must be non-null and genderText already bound, or this call fails.
   */
  public void showGender(SearchFilter.Gender gender) {
    genderText.setText(getContext().getString(gender.getStringId()));
  }
}
