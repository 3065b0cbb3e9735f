package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; nothing is stored by its no-argument constructor at all.
 */
public final class ViewDatePickerSpinnerBinding implements ViewBinding {
  public ViewDatePickerSpinnerBinding() {
  }
}
