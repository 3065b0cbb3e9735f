/*
 * Holds the left and right buttons of a switch layout; the root is recomputed from the left
 * button's parent on each call, so it reflects where that button currently sits.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ThreeStateSwitchBinding implements ViewBinding {
  public final Button leftButton;

  public final Button rightButton;

  public ThreeStateSwitchBinding(final Button leftButton, final Button rightButton) {
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /** The outermost view of the layout, reached from leftButton. */
  @Override
  public View getRoot() {
    return (View) leftButton.getParent();
  }
}
