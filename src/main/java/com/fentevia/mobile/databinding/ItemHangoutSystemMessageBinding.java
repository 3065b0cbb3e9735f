/*
 * Wraps the single message text view of a hangout system message row, fixed at construction, and
 * finds the root as that view's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHangoutSystemMessageBinding implements ViewBinding {
  @NonNull
  public final TextView message;

  public ItemHangoutSystemMessageBinding(@NonNull TextView message) {
    this.message = message;
  }

  /** The outermost view of the layout, reached from message. */
  @Override
  public View getRoot() {
    return (View) message.getParent();
  }
}
