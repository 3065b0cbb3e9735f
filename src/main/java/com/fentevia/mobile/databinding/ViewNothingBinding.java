package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields; the constructor takes no arguments and stores nothing.
 */
public final class ViewNothingBinding implements ViewBinding {
  public ViewNothingBinding() {
  }
}
