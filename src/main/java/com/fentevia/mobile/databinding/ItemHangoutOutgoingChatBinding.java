package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHangoutOutgoingChatBinding implements ViewBinding {
  @NonNull
  public final View bubble;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  /**
   * bubble is typed as a plain View. Message and time are both TextViews, so their order is not
   * checked.
   */
  public ItemHangoutOutgoingChatBinding(@NonNull View bubble,
      @NonNull TextView message, @NonNull TextView time) {
    this.bubble = bubble;
    this.message = message;
    this.time = time;
  }

  /** The outermost view of the layout, reached from bubble. */
  @Override
  public View getRoot() {
    return (View) bubble.getParent();
  }
}
