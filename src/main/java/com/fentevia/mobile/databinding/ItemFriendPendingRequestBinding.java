/*
 * Holds the avatar and name views of one pending friend request row, each fixed at construction.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ItemFriendPendingRequestBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  public ItemFriendPendingRequestBinding(@NonNull CircleImageView avatar,
      @NonNull Button confirm, @NonNull Button decline, @NonNull TextView name) {
    this.avatar = avatar;
    this.name = name;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    // getParent yields a ViewParent, so the cast throws ClassCastException if that parent is not a
    // View; a detached avatar gives null.
    return (View) avatar.getParent();
  }
}
