package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.item_bookmark} layout.
 */
public final class ItemBookmarkBinding implements ViewBinding {
  public final CircleImageView avatar;

  public final ImageButton removeButton;

  public final TextView title;

  /**
   * Avatar, remove button and title are stored as passed in, with no lookup and no null check.
   */
  public ItemBookmarkBinding(
      CircleImageView avatar,
      ImageButton removeButton,
      TextView title) {
    this.avatar = avatar;
    this.removeButton = removeButton;
    this.title = title;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
