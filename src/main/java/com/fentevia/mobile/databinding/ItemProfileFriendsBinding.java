/*
 * Holds the avatar and name of one friend in a profile friends list, both set once at
 * construction; the root is the avatar's parent, or null when the avatar has none.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ItemProfileFriendsBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  public ItemProfileFriendsBinding(@NonNull CircleImageView avatar, @NonNull TextView name) {
    this.avatar = avatar;
    this.name = name;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
