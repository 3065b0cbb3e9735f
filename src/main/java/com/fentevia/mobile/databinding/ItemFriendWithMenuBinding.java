package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * Holds the avatar, moreButton button and name for one friend row. Each reference is final and set only
 * in the constructor.
 */
public final class ItemFriendWithMenuBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView name;

  public ItemFriendWithMenuBinding(@NonNull CircleImageView avatar, @NonNull ImageButton moreButton,
      @NonNull TextView name) {
    this.avatar = avatar;
    this.moreButton = moreButton;
    this.name = name;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
