/*
 * Holds the nineteen views of an event header, taken as constructor arguments in declaration
 * order: the address, time and title texts, the organizer, attendee and promotion rows, the
 * description with its fade view, the comment card and text, the avatar, and the join and invite
 * buttons. Nothing is looked up or checked here, and no field is reassigned after construction.
 * getRoot does not keep the header view; it reaches it through the title's parent, so the title's
 * place in the layout decides what counts as the root.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ClickDispatchingTextView;

/**
 * A view binding for the {@code R.layout.view_event_header} layout; EventDetailsHeaderView looks the
 * children up itself and passes them in, in this order.
 */
public final class ViewEventHeaderBinding implements ViewBinding {
  public final TextView address;
  public final LinearLayout attendeeAvatarContainer;
  public final LinearLayout attendeePanel;
  public final TextView attendeesTitle;
  public final CircleImageView avatar;
  public final CardView createComment;
  public final ClickDispatchingTextView eventDescription;
  public final Button inviteButton;
  public final Button joinButton;
  public final View moreDescriptionFade;
  public final LinearLayout organizerAvatarContainer;
  public final LinearLayout organizerPanel;
  public final TextView organizerTitle;
  public final TextView promotionMessage;
  public final LinearLayout promotionRow;
  public final TextView promotionTitle;
  public final TextView sendCommentText;
  public final TextView time;
  public final TextView title;

  /**
   * Arguments bind by position only, and eight parameters are TextView and five are LinearLayout,
   * so two swapped arguments of the same type still compile and put a view under the wrong name.
   */
  public ViewEventHeaderBinding(TextView address, LinearLayout attendeeAvatarContainer,
      LinearLayout attendeePanel, TextView attendeesTitle, CircleImageView avatar,
      CardView createComment, ClickDispatchingTextView eventDescription, Button inviteButton,
      Button joinButton, View moreDescriptionFade, LinearLayout organizerAvatarContainer,
      LinearLayout organizerPanel, TextView organizerTitle, TextView promotionMessage,
      LinearLayout promotionRow, TextView promotionTitle, TextView sendCommentText, TextView time,
      TextView title) {
    this.address = address;
    this.attendeeAvatarContainer = attendeeAvatarContainer;
    this.attendeePanel = attendeePanel;
    this.attendeesTitle = attendeesTitle;
    this.avatar = avatar;
    this.createComment = createComment;
    this.eventDescription = eventDescription;
    this.inviteButton = inviteButton;
    this.joinButton = joinButton;
    this.moreDescriptionFade = moreDescriptionFade;
    this.organizerAvatarContainer = organizerAvatarContainer;
    this.organizerPanel = organizerPanel;
    this.organizerTitle = organizerTitle;
    this.promotionMessage = promotionMessage;
    this.promotionRow = promotionRow;
    this.promotionTitle = promotionTitle;
    this.sendCommentText = sendCommentText;
    this.time = time;
    this.title = title;
  }

  /** The header view itself, reached from the title. */
  @Override
  public View getRoot() {
    // Correct only while title is a direct child of the header view; before title is attached to a
    // parent, the result is null.
    return (View) title.getParent();
  }
}
