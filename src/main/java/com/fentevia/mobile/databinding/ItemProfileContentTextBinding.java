package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binds no child views. It has no fields and its constructor takes no arguments.
 */
public final class ItemProfileContentTextBinding implements ViewBinding {
  public ItemProfileContentTextBinding() {
  }
}
