/*
 * A row view that turns one age range into text. When both bounds are null it shows the localized
 * "any" string, a lower bound alone gets a plus sign, and otherwise the two bounds are joined with
 * a hyphen.
 */
package com.fentevia.mobile.ui.search.filter.agerange;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.mobile.android.R;

public class AgeRangeRow extends LinearLayout {
  TextView ageText;

  public AgeRangeRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * ageText must already be bound by the view injector, or setText fails.
   */
  public void showRange(Pair<Integer, Integer> ageRange) {
    String ageRangeText;
    if (ageRange.first == null && ageRange.second == null) {
      ageRangeText = getContext().getResources().getString(R.string.any);
    } else if (ageRange.first != null && ageRange.second == null) {
      // For example, (35, null) becomes "35+".
      ageRangeText = String.valueOf(ageRange.first) + "+";
    } else {
      ageRangeText = String.valueOf(ageRange.first) + "-" + String.valueOf(ageRange.second);
    }
    ageText.setText(ageRangeText);
  }
}
