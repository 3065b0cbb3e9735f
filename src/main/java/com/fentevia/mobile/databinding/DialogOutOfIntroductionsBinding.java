package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.dialog_out_of_introductions} layout.
 */
public final class DialogOutOfIntroductionsBinding implements ViewBinding {

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
