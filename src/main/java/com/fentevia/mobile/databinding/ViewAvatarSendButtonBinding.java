package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ViewAvatarSendButtonBinding implements ViewBinding {
  public final CircleImageView avatar;
  /** avatar under the name the conversation screen reads. */
  public final CircleImageView avatarImage;

  public final ImageView sendIcon;

  /**
   * Avatar is a CircleImageView, the send icon a plain ImageView; both stored unchecked.
   */
  public ViewAvatarSendButtonBinding(final CircleImageView avatar, final ImageView sendIcon) {
    this.avatar = avatar;
    this.avatarImage = avatar;
    this.sendIcon = sendIcon;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
