/*
 * Binds the row's genderText field to the TextView with id gender_text inside the given source and
 * fails if that view is missing. reset clears the field again.
 */
package com.fentevia.mobile.ui.search.filter.gender;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;

public class GenderRow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GenderRow target, Object source) {
    target.genderText = ((TextView) finder.findRequiredView(source, R.id.gender_text, "field 'genderText'"));
  }

  public static void reset(GenderRow target) {
    target.genderText = null;
  }
}
