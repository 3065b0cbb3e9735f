package com.fentevia.mobile.databinding;

import android.view.View;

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

  /** The outermost view of the layout, reached from label. */
  @Override
  public View getRoot() {
    return (View) label.getParent();
  }
}
