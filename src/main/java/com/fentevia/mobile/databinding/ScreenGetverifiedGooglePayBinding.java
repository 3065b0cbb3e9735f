package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * googlePayButton is a nested binding, not a view. Its children are reached through that binding's
 * own fields.
 */
public final class ScreenGetverifiedGooglePayBinding implements ViewBinding {
  public final GpayButtonShortBinding googlePayButton;
  public final TextView priceText;
  public final Toolbar toolbar;

  public ScreenGetverifiedGooglePayBinding(GpayButtonShortBinding googlePayButton,
      TextView priceText, Toolbar toolbar) {
    this.googlePayButton = googlePayButton;
    this.priceText = priceText;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from priceText. */
  @Override
  public View getRoot() {
    return (View) priceText.getParent();
  }
}
