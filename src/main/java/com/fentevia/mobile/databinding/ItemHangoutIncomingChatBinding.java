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
  public final TextView message;

  @NonNull
  public final View messageContainer;

  @NonNull
  public final TextView time;

  /**
   * messageContainer is typed as a plain View, so any view type fits. The argument order puts it
   * before message and time.
   */
  public ItemHangoutIncomingChatBinding(@NonNull CircleImageView avatar,
      @NonNull View messageContainer, @NonNull TextView message, @NonNull TextView time) {
    this.avatar = avatar;
    this.messageContainer = messageContainer;
    this.message = message;
    this.time = time;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
