package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the single gender text view of this item.
 */
public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  public final TextView gender;

  public ItemGenderBinding(@NonNull TextView gender) {
    this.gender = gender;
  }

  /** The outermost view of the layout, reached from gender. */
  @Override
  public View getRoot() {
    return (View) gender.getParent();
  }
}
