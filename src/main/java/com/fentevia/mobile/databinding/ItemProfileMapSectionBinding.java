package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds no child views. It has no fields and its constructor takes no arguments.
 */
public final class ItemProfileMapSectionBinding implements ViewBinding {
  public ItemProfileMapSectionBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
