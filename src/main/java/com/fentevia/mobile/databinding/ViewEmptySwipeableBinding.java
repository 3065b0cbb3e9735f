package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields; constructing it takes no arguments and stores nothing.
 */
public final class ViewEmptySwipeableBinding implements ViewBinding {
  public ViewEmptySwipeableBinding() {
  }
}
