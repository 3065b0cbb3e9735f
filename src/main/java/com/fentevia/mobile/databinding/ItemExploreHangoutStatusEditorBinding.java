/*
 * Wraps one status text view for the hangout status editor row, fixed at construction; getRoot
 * finds the root as the status view's parent, not from a stored field.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreHangoutStatusEditorBinding implements ViewBinding {
  @NonNull
  public final TextView status;

  public ItemExploreHangoutStatusEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView status) {
    this.status = status;
  }

  /** The outermost view of the layout, reached from status. */
  @Override
  public View getRoot() {
    // Null when status has no parent.
    return (View) status.getParent();
  }
}
