package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; the no-argument constructor stores nothing in this binding.
 */
public final class ViewSearchMembersBinding implements ViewBinding {
  public ViewSearchMembersBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
