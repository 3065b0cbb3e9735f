package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields here; the no-argument constructor keeps no state at all.
 */
public final class ViewCreateEventSpinnerBinding implements ViewBinding {
  public ViewCreateEventSpinnerBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
