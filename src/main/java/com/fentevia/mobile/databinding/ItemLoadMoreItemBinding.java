/*
 * Holds the progress bar and label of a load-more row, both fixed at construction.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLoadMoreItemBinding implements ViewBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  /**
   * Takes progress before label, the reverse of the field order; getRoot goes through label.
   */
  public ItemLoadMoreItemBinding(@NonNull ProgressBar progress, @NonNull TextView label) {
    this.progress = progress;
    this.label = label;
  }

  /** The outermost view of the layout, reached from label. */
  @Override
  public View getRoot() {
    return (View) label.getParent();
  }
}
