package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ItemHangoutIncomingChatBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final View bubbleTriangle;

  @NonNull
  public final TextView message;

  /**
   * bubbleTriangle is typed as a plain View, so any view type fits. The argument order puts it
   * before date and message.
   */
  public ItemHangoutIncomingChatBinding(@NonNull CircleImageView avatar,
      @NonNull View bubbleTriangle, @NonNull TextView date, @NonNull TextView message) {
    this.avatar = avatar;
    this.bubbleTriangle = bubbleTriangle;
    this.date = date;
    this.message = message;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
