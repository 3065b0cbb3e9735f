package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * No views are exposed; the no-argument constructor keeps no state at all.
 */
public final class ViewEmptyDialogBinding implements ViewBinding {
  public ViewEmptyDialogBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
