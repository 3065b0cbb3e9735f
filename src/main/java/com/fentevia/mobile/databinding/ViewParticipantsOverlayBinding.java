/*
 * Binds an overlay rooted at a ParticipantsOverlayView: three avatars and a label for further
 * participants. bind finds each by id in the order first, label, second, third, and builds the
 * binding only when all four exist. Otherwise the first id not found is named in a
 * NullPointerException.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ParticipantsOverlayView;

public final class ViewParticipantsOverlayBinding implements ViewBinding {
  public final ParticipantsOverlayView overlayView;

  public final CircleImageView firstAvatar;

  public final TextView moreParticipantsLabel;

  public final CircleImageView secondAvatar;

  public final CircleImageView thirdAvatar;

  public ViewParticipantsOverlayBinding(final ParticipantsOverlayView overlayView,
      final CircleImageView firstAvatar, final TextView moreParticipantsLabel,
      final CircleImageView secondAvatar, final CircleImageView thirdAvatar) {
    this.overlayView = overlayView;
    this.firstAvatar = firstAvatar;
    this.moreParticipantsLabel = moreParticipantsLabel;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
  }

  public static ViewParticipantsOverlayBinding bind(final View rootView) {
    // Tracks the id of the lookup in progress so the error can name it.
    int id;
    // A break skips straight to the exception; the block exits normally only through the return.
    missingId: {
      id = R.id.first_participant_avatar;
      final CircleImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.more_participants_label;
      final TextView moreParticipantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreParticipantsLabel == null) {
        break missingId;
      }

      id = R.id.second_participant_avatar;
      final CircleImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.third_participant_avatar;
      final CircleImageView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a different root type throws
      // ClassCastException.
      return new ViewParticipantsOverlayBinding((ParticipantsOverlayView) rootView, firstAvatar,
          moreParticipantsLabel, secondAvatar, thirdAvatar);
    }
    // For example, when third_participant_avatar is absent, the three earlier lookups succeed, id
    // holds R.id.third_participant_avatar, and its resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, which is overlayView. */
  @Override
  public View getRoot() {
    return overlayView;
  }
}
