package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; constructing it takes no arguments and stores nothing.
 */
public final class ViewLoadingBinding implements ViewBinding {
  public ViewLoadingBinding() {
  }
}
