package com.fentevia.mobile.databinding;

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
}
