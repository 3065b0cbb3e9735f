package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.item_event_comment} row; the comment view holder looks the
 * children up itself and passes them in.
 */
public final class ItemEventCommentBinding implements ViewBinding {
  public final CircleImageView avatar;
  public final TextView date;
  public final ImageButton moreButton;
  public final TextView name;
  public final HackyTextView text;

  public ItemEventCommentBinding(CircleImageView avatar, TextView date, ImageButton moreButton,
      TextView name, HackyTextView text) {
    this.avatar = avatar;
    this.date = date;
    this.moreButton = moreButton;
    this.name = name;
    this.text = text;
  }

  /** The row itself, reached from the avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
