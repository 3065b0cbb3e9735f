package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.gpay_button_short} layout.
 */
public final class GpayButtonShortBinding implements ViewBinding {
  public final RelativeLayout buttonLayout;

  /**
   * Keeps the given layout as is; no lookup or null check happens here.
   */
  public GpayButtonShortBinding(
      RelativeLayout buttonLayout) {
    this.buttonLayout = buttonLayout;
  }

  /** The outermost view of the layout, reached from buttonLayout. */
  @Override
  public View getRoot() {
    return (View) buttonLayout.getParent();
  }
}
