/*
 * Gives typed access to the views of an inbox row whose root is a ConversationsRowView. bind
 * treats the given root as the row, finds the six children in a fixed order, and returns a binding
 * only when all of them are present. Otherwise it names the first missing id. getRoot returns the
 * stored row directly, so unlike the other bindings here it does not rely on a child's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.messaging.ConversationsRowView;
import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * A view binding for the {@code R.layout.item_inbox} layout.
 */
public final class ItemInboxBinding implements ViewBinding {
  public final TextView ambassador;

  public final PicassoImageView avatar;

  /**
   * This is the root itself, not a child. bind fills it by casting rootView.
   */
  public final ConversationsRowView row;

  public final TextView snippet;

  public final TextView subject;

  public final TextView timestamp;

  public final TextView userName;

  public ItemInboxBinding(
      TextView ambassador,
      PicassoImageView avatar,
      ConversationsRowView row,
      TextView snippet,
      TextView subject,
      TextView timestamp,
      TextView userName) {
    this.ambassador = ambassador;
    this.avatar = avatar;
    this.row = row;
    this.snippet = snippet;
    this.subject = subject;
    this.timestamp = timestamp;
    this.userName = userName;
  }

  /** The outermost view of the layout, the row. */
  @Override
  public View getRoot() {
    return row;
  }

  public static ItemInboxBinding bind(View rootView) {
    // The root is the row itself, so it must be a ConversationsRowView or this cast throws.
    ConversationsRowView row = (ConversationsRowView) rootView;
    // id is set before each lookup, so the exception names the first missing view.
    int id;

    id = R.id.ambassador;
    TextView ambassador = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (ambassador != null) {
      id = R.id.avatar;
      PicassoImageView avatar = (PicassoImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar != null) {
        id = R.id.snippet;
        TextView snippet = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (snippet != null) {
          id = R.id.subject;
          TextView subject = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (subject != null) {
            id = R.id.timestamp;
            TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timestamp != null) {
              id = R.id.user_name;
              TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (userName != null) {
                // The row comes from the cast at the top rather than from a lookup, so it needs no
                // null check.
                return new ItemInboxBinding(ambassador, avatar, row, snippet, subject, timestamp, userName);
              }
            }
          }
        }
      }
    }
    // For example, if subject is missing, id still holds R.id.subject and the message names it;
    // timestamp and user_name are never searched.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
