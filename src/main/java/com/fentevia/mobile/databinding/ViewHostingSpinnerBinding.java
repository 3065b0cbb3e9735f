package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields; the no-argument constructor stores nothing at all.
 */
public final class ViewHostingSpinnerBinding implements ViewBinding {
  public ViewHostingSpinnerBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
