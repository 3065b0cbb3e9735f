package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_country_language} layout.
 */
public final class ItemCountryLanguageBinding implements ViewBinding {

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
