/*
 * Fixes the RangeSeekBar's value type to Integer, passing each of the three View constructors
 * (from code, from XML inflation, and inflation with a default style attribute) straight to the
 * superclass.
 */
package com.fentevia.mobile.ui.search.filter;

import android.content.Context;
import android.util.AttributeSet;

import com.fentevia.mobile.ui.view.RangeSeekBar;

public class AgeRangeView extends RangeSeekBar<Integer> {
  public AgeRangeView(Context context) {
    super(context);
  }

  public AgeRangeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AgeRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
