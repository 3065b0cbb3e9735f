package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHangoutOutgoingChatBinding implements ViewBinding {
  @NonNull
  public final View bubbleTriangle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  /**
   * In the order HangoutChatOutgoingItemView finds them: bubble_triangle, date, message. date and
   * message are both TextViews, so their order is not checked.
   */
  public ItemHangoutOutgoingChatBinding(@NonNull View bubbleTriangle,
      @NonNull TextView date, @NonNull TextView message) {
    this.bubbleTriangle = bubbleTriangle;
    this.date = date;
    this.message = message;
  }

  /** The outermost view of the layout, reached from bubbleTriangle. */
  @Override
  public View getRoot() {
    return (View) bubbleTriangle.getParent();
  }
}
