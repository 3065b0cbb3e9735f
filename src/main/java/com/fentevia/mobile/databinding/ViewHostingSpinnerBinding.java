package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields; the no-argument constructor stores nothing at all.
 */
public final class ViewHostingSpinnerBinding implements ViewBinding {
  public ViewHostingSpinnerBinding() {
  }
}
