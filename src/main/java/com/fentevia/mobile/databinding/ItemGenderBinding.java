package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the single genderText text view of this item.
 */
public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  public final TextView genderText;

  public ItemGenderBinding(@NonNull TextView genderText) {
    this.genderText = genderText;
  }

  /** The outermost view of the layout, reached from genderText. */
  @Override
  public View getRoot() {
    return (View) genderText.getParent();
  }
}
