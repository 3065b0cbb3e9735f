/*
 * Holds the help screen's single button and its toolbar, and returns the button's parent as the
 * root.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ScreenHelpBinding implements ViewBinding {
  public final Button button;
  public final Toolbar toolbar;

  public ScreenHelpBinding(Button button, Toolbar toolbar) {
    this.button = button;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from button. */
  @Override
  public View getRoot() {
    // Null while button is not attached.
    return (View) button.getParent();
  }
}
