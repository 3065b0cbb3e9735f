package com.fentevia.mobile.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds view_tag, whose only view is its TextView root.
 */
public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public ViewTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
