package com.fentevia.mobile.paywall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.paywall.R;

/**
 * View binding of screen_manage_subs.xml: the root view holds the background image and the ComposeView.
 */
public final class ScreenManageSubsBinding implements ViewBinding {
  private final View rootView;

  public final ImageView backgroundImage;

  public final ComposeView composeView;

  private ScreenManageSubsBinding(View rootView, ImageView backgroundImage, ComposeView composeView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds a view inflated from the layout; a missing child throws NullPointerException naming its id.
   */
  public static ScreenManageSubsBinding bind(View rootView) {
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);
    if (backgroundImage == null) {
      throw new NullPointerException("Missing required view with ID: background_image");
    }
    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.compose_view);
    if (composeView == null) {
      throw new NullPointerException("Missing required view with ID: compose_view");
    }
    return new ScreenManageSubsBinding(rootView, backgroundImage, composeView);
  }
}
