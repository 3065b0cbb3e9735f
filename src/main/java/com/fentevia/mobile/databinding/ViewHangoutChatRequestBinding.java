/*
 * Binds a chat-request layout whose root is a ChatRequestView holding an avatar, accept and
 * decline buttons, a name and a message. bind looks the children up by id one at a time in a fixed
 * order and returns only once all five are found. The first missing one ends the labeled block and
 * is reported by resource name in a NullPointerException.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.hangout.ChatRequestView;
import com.fentevia.mobile.ui.view.CircleImageView;

public final class ViewHangoutChatRequestBinding implements ViewBinding {
  public final ChatRequestView chatRequestView;

  public final CircleImageView avatar;

  public final Button acceptButton;

  public final Button declineButton;

  public final TextView nameText;
  public final TextView messageText;

  public ViewHangoutChatRequestBinding(final ChatRequestView chatRequestView,
      final CircleImageView avatar, final Button acceptButton, final Button declineButton,
      final TextView nameText, final TextView messageText) {
    this.chatRequestView = chatRequestView;
    this.avatar = avatar;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.nameText = nameText;
    this.messageText = messageText;
  }

  public static ViewHangoutChatRequestBinding bind(final View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view just found
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error below.
    missingId: {
      id = R.id.avatar;
      final CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      final Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      final Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.message_text;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView is cast only after every child was found; a root of another type throws
      // ClassCastException.
      return new ViewHangoutChatRequestBinding((ChatRequestView) rootView, avatar, acceptButton,
          declineButton, nameText, messageText);
    }
    // If btn_accept is absent, id still equals R.id.btn_accept here, and the message ends with
    // that id's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, which is chatRequestView. */
  @Override
  public View getRoot() {
    return chatRequestView;
  }
}
