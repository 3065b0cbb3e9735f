/*
 * Binds the row's ageText field to the TextView with id age_range_text inside the given source and
 * fails if that view is missing. reset clears the field again.
 */
package com.fentevia.mobile.ui.search.filter.agerange;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;

public class AgeRangeRow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgeRangeRow target, Object source) {
    target.ageText = ((TextView) finder.findRequiredView(source, R.id.age_range_text, "field 'ageText'"));
  }

  public static void reset(AgeRangeRow target) {
    target.ageText = null;
  }
}
