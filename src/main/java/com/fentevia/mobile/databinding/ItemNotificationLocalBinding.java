package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one CheckedTextView, so the option carries its own checked state.
 */
public final class ItemNotificationLocalBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView option;

  public ItemNotificationLocalBinding(@NonNull CheckedTextView option) {
    this.option = option;
  }

  /** The outermost view of the layout, reached from option. */
  @Override
  public View getRoot() {
    return (View) option.getParent();
  }
}
