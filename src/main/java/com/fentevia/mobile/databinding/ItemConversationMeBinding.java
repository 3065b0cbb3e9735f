/*
 * Holds the avatar, body, system-message and timestamp views of a conversation row for the
 * item_conversation_me layout. The constructor stores them with no null checks, and the root is
 * reached only through avatar.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.item_conversation_me} layout.
 */
public final class ItemConversationMeBinding implements ViewBinding {
  public final CircleImageView avatar;

  public final HackyTextView body;

  public final TextView systemMessage;

  public final TextView timestamp;

  public ItemConversationMeBinding(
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
    // Yields null when avatar has not been added to a parent.
    return (View) avatar.getParent();
  }
}
