package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one CheckedTextView, so the checkbox carries its own checked state.
 */
public final class ItemNotificationLocalBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView checkbox;

  public ItemNotificationLocalBinding(@NonNull CheckedTextView checkbox) {
    this.checkbox = checkbox;
  }

  /** The outermost view of the layout, reached from checkbox. */
  @Override
  public View getRoot() {
    return (View) checkbox.getParent();
  }
}
