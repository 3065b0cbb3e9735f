package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; constructing it takes no arguments and stores nothing.
 */
public final class ViewLoadingBinding implements ViewBinding {
  public ViewLoadingBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
