/*
 * Holds the avatar image and name text of a suggested-friend item, both handed in by the caller,
 * and takes the avatar's parent as the root.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ItemSuggestedFriendBinding implements ViewBinding {
  public final CircleImageView avatar;
  public final TextView name;

  public ItemSuggestedFriendBinding(CircleImageView avatar, ImageButton inviteButton, TextView name) {
    this.avatar = avatar;
    this.name = name;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    // Null until avatar has a parent.
    return (View) avatar.getParent();
  }
}
