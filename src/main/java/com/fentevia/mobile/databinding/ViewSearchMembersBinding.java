package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; the no-argument constructor stores nothing in this binding.
 */
public final class ViewSearchMembersBinding implements ViewBinding {
  public ViewSearchMembersBinding() {
  }
}
