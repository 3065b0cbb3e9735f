package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; nothing is stored by its no-argument constructor at all.
 */
public final class ViewDatePickerSpinnerBinding implements ViewBinding {
  public ViewDatePickerSpinnerBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
