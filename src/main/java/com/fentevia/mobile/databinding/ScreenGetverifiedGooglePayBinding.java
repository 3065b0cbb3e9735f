/*
 * Holds a title, a toolbar and the binding of a nested Google Pay button layout, and reaches the
 * root from the title.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ScreenGetverifiedGooglePayBinding implements ViewBinding {
  /**
   * A nested binding rather than a view; the button's views are reached through it.
   */
  public final GpayButtonShortBinding gpayButton;
  public final TextView title;
  public final Toolbar toolbar;

  public ScreenGetverifiedGooglePayBinding(GpayButtonShortBinding gpayButton, TextView title,
      Toolbar toolbar) {
    this.gpayButton = gpayButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from title. */
  @Override
  public View getRoot() {
    return (View) title.getParent();
  }
}
