package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields here; the no-argument constructor keeps no state at all.
 */
public final class ViewMenuProfileBinding implements ViewBinding {
  public ViewMenuProfileBinding() {
  }
}
