package com.fentevia.mobile.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the label text view, stored as passed in.
 */
public final class ItemSmokingBinding implements ViewBinding {
  public final TextView label;

  public ItemSmokingBinding(TextView label) {
    this.label = label;
  }

}
