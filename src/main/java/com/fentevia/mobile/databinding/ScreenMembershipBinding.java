package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout.
 */
public final class ScreenMembershipBinding implements ViewBinding {

  /**
   * Always returns null, so callers must not use the root view.
   */
  @Override
  public View getRoot() {
    return null;
  }
}
