/*
 * A button that adds a custom active drawable state, so state-list drawables can style it
 * differently while active. setActive stores the flag and triggers refreshDrawableState, which
 * calls onCreateDrawableState again.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.fentevia.mobile.android.R;

public class ActiveStateButton extends Button {

  private static final int[] activeStateSet = { R.attr.state_active };
  boolean active = true;

  public ActiveStateButton(Context context) {
    super(context);
  }

  public ActiveStateButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ActiveStateButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setActive(boolean active) {
    this.active = active;
    refreshDrawableState();
  }

  @Override protected int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is requested because mergeDrawableStates writes the active state into that
    // free space.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (active) {
      mergeDrawableStates(drawableState, activeStateSet);
    }
    return drawableState;
  }
}
