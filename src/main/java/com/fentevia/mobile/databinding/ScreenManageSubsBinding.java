/*
 * Holds the image view of a layout that also takes a Compose view, and finds the layout's root as
 * the parent of that image view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ScreenManageSubsBinding implements ViewBinding {
  public final ImageView imageView;

  public ScreenManageSubsBinding(ImageView imageView, ComposeView composeView) {
    this.imageView = imageView;
  }

  /** The outermost view of the layout, reached from imageView. */
  @Override
  public View getRoot() {
    // getParent returns null until imageView has a parent, so getRoot returns null before then.
    return (View) imageView.getParent();
  }
}
