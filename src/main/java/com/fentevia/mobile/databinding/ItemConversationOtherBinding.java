package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.item_conversation_other} layout.
 */
public final class ItemConversationOtherBinding implements ViewBinding {
  public final CircleImageView avatar;

  public final HackyTextView message;

  public final TextView date;

  public final TextView status;

  /**
   * Same four fields as ItemConversationMeBinding; the constructor stores the views as passed in
   * and checks none of them.
   */
  public ItemConversationOtherBinding(
      CircleImageView avatar,
      HackyTextView message,
      TextView date,
      TextView status) {
    this.avatar = avatar;
    this.message = message;
    this.date = date;
    this.status = status;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
