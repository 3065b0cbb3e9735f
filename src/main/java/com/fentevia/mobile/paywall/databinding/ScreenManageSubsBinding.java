package com.fentevia.mobile.paywall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ScreenManageSubsBinding implements ViewBinding {
  public final ImageView imageView;

  /**
   * The ComposeView argument is not stored, and getRoot always returns the image view.
   */
  public ScreenManageSubsBinding(ImageView imageView, ComposeView composeView) {
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return imageView;
  }
}
