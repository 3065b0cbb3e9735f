package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No views are exposed; the no-argument constructor keeps no state at all.
 */
public final class ViewEmptyDialogBinding implements ViewBinding {
  public ViewEmptyDialogBinding() {
  }
}
