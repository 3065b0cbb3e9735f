/*
 * Holds the avatar, body, system-message and timestamp views of a conversation row for the
 * item_conversation_other layout, with the same shape as the item_conversation_me binding. Views
 * are stored as given, unchecked.
 */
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

  public final HackyTextView body;

  public final TextView systemMessage;

  public final TextView timestamp;

  public ItemConversationOtherBinding(
      CircleImageView avatar,
      HackyTextView body,
      TextView systemMessage,
      TextView timestamp) {
    this.avatar = avatar;
    this.body = body;
    this.systemMessage = systemMessage;
    this.timestamp = timestamp;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    // Depends on avatar being attached; with no parent the result is null.
    return (View) avatar.getParent();
  }
}
