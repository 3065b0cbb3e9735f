package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields; the constructor takes no arguments and stores nothing.
 */
public final class ScreenVerificationSuccessBinding implements ViewBinding {
  public ScreenVerificationSuccessBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
