/*
 * Wraps the one lastActivity text view of its row; getRoot returns that view's parent, or null
 * while the view has no parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLastActivityBinding implements ViewBinding {
  @NonNull
  public final TextView lastActivity;

  public ItemLastActivityBinding(@NonNull TextView lastActivity) {
    this.lastActivity = lastActivity;
  }

  /** The outermost view of the layout, reached from lastActivity. */
  @Override
  public View getRoot() {
    return (View) lastActivity.getParent();
  }
}
