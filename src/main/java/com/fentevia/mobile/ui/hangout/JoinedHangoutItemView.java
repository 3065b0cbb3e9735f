/*
 * Renders one joined hangout as a card. onFinishInflate finds and checks each child view, builds
 * the view binding and prepares the icons, then bindHangout fills the card from a JoinedHangout.
 * One participant gets a full-size avatar, while more get two half images plus an overlay for
 * further avatars. The footer line shows either how long ago an ended hangout was active or how
 * far away an open one is. The picasso, thumbor and imageTag fields are not set here and must be
 * assigned before bindHangout runs.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import android.widget.Space;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.hangout.JoinedHangout;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemJoinedHangoutBinding;
import com.fentevia.mobile.databinding.ViewParticipantsOverlayBinding;
import com.fentevia.mobile.ui.view.ParticipantsOverlayView;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.UnitLocale;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.text.DecimalFormat;
import java.util.List;

public class JoinedHangoutItemView extends FrameLayout {

  public static final int NO_ID = 0;

  public Picasso picasso;
  public Thumbor thumbor;

  public String imageTag;
  /**
   * Prints at most one decimal and drops a trailing zero, so 3.0 becomes 3 and 2.46 becomes 2.5.
   */
  public final DecimalFormat distanceFormat = new DecimalFormat("0.#");
  /**
   * Loaded in onFinishInflate and swapped onto the distance text for each hangout.
   */
  public Drawable locationIcon, historyIcon;

  public ItemJoinedHangoutBinding binding;

  public JoinedHangoutItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void bindHangout(JoinedHangout hangout) {
    Context context = getContext();

    final int participantsCount = hangout.getParticipantsCount();
    // The top participant list must hold at least one entry, and at least two whenever the count
    // is not 1.
    final JoinedHangout.Participant firstParticipant = hangout.getTopParticipants().get(0);

    // Cleared first because the card may be rebound to another hangout; the line is filled again
    // only for exactly two participants.
    binding.others.setText("");

    // Images in the unused layout are cleared as well as hidden, so a rebound card shows no avatar
    // from its previous hangout.
    if (participantsCount == 1) {

      binding.imageFull.setThumborSource(picasso, thumbor, firstParticipant.getAvatarUrl(), imageTag);

      binding.imageFull.setVisibility(VISIBLE);
      binding.imageHalf1.setImageDrawable(null);
      binding.imageHalf2.setImageDrawable(null);
      binding.imageHalf1.setVisibility(GONE);
      binding.imageHalf2.setVisibility(GONE);
    } else {
      final JoinedHangout.Participant secondParticipant = hangout.getTopParticipants().get(1);

      binding.imageFull.setImageDrawable(null);
      binding.imageFull.setVisibility(GONE);
      binding.imageHalf1.setThumborSource(picasso, thumbor, firstParticipant.getAvatarUrl(),
          imageTag);
      binding.imageHalf2.setThumborSource(picasso, thumbor, secondParticipant.getAvatarUrl(),
          imageTag);
      binding.imageHalf1.setVisibility(VISIBLE);
      binding.imageHalf2.setVisibility(VISIBLE);

      // With three or more participants this line stays empty, and the overlay below handles the
      // further participants.
      if (participantsCount == 2) {
        binding.others.setText(context.getString(
            R.string.explore_hangout_item_name_and_name,
            firstParticipant.getDisplayName(),
            secondParticipant.getDisplayName()));
      }
    }

    ParticipantsOverlayView overlayView = binding.participantsOverlay.overlayView;
    List<JoinedHangout.Participant> topParticipants = hangout.getTopParticipants();
    int totalCount = hangout.getParticipantsCount();
    if (topParticipants != null) {
      // The overlay decides from the list size and the total which avatar slots are visible.
      // Because visible slots read entries 2 and 3, the list must be that long whenever they show.
      overlayView.updateParticipantViews(topParticipants.size(), totalCount);
      // The third and fourth avatars are only loaded when the overlay shows them.
      if (overlayView.binding.firstAvatar.getVisibility() == VISIBLE) {
        overlayView.binding.firstAvatar.setThumborSource(picasso, thumbor,
            topParticipants.get(2).getAvatarUrl(), imageTag);
      }
      if (overlayView.binding.secondAvatar.getVisibility() == VISIBLE) {
        overlayView.binding.secondAvatar.setThumborSource(picasso, thumbor,
            topParticipants.get(3).getAvatarUrl(), imageTag);
      }
    }

    binding.title.setText(hangout.getTitle());

    // An ended hangout shows its last activity as relative time, such as 3 hours ago, with the
    // history icon; an open one shows its distance with the location icon.
    if (hangout.isOver()) {
      binding.distance.setText(DateUtils.getRelativeTimeSpanString(
          hangout.getLastActivity().getTime()));
      binding.distance.setCompoundDrawablesRelativeWithIntrinsicBounds(historyIcon, null, null, null);
    } else {
      binding.distance.setCompoundDrawablesRelativeWithIntrinsicBounds(locationIcon, null, null, null);
      // Both branches convert the distance the same way; only the string resource, and so the unit
      // shown, differs by locale.
      if (UnitLocale.forCurrentLocale() == UnitLocale.IMPERIAL) {
        binding.distance.setText(
            getContext().getString(R.string.explore_hangout_item_distance_meter_imperial,
                distanceFormat.format(
                    UnitLocale.convertDistance(hangout.getDistance())
                )));
      } else {
        binding.distance.setText(getContext().getString(R.string.explore_hangout_item_distance_meter,
            distanceFormat.format(UnitLocale.convertDistance(hangout.getDistance()))));
      }
    }

    // Each counter is hidden at zero and otherwise shows its number, so 4 pending requests shows
    // 4.
    if (hangout.getRequestsCount() == 0) {
      binding.inviteCount.setVisibility(GONE);
    } else {
      binding.inviteCount.setText(String.valueOf(hangout.getRequestsCount()));
      binding.inviteCount.setVisibility(VISIBLE);
    }
    if (hangout.getUnreadCommentCount() == 0) {
      binding.commentCount.setVisibility(GONE);
    } else {
      binding.commentCount.setText(String.valueOf(hangout.getUnreadCommentCount()));
      binding.commentCount.setVisibility(VISIBLE);
    }
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // The labeled block checks each required child in turn. id always holds the view being looked
    // up, so a missing one breaks out to the throw below, which names that ID.
    int id;
    missingId: {
      id = R.id.button;
      // Views such as this button must exist even though the binding does not keep them.
      if (ViewBindings.<Button>findChildViewById(this, R.id.button) == null) {
        break missingId;
      }
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(this, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(this, R.id.comment_count);
      if (commentCount == null) {
        break missingId;
      }
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(this, R.id.distance);
      if (distance == null) {
        break missingId;
      }
      id = R.id.from;
      if (ViewBindings.<TextView>findChildViewById(this, R.id.from) == null) {
        break missingId;
      }
      id = R.id.guideline;
      if (ViewBindings.<Guideline>findChildViewById(this, R.id.guideline) == null) {
        break missingId;
      }
      id = R.id.image_container;
      if (ViewBindings.<ConstraintLayout>findChildViewById(this, R.id.image_container) == null) {
        break missingId;
      }
      id = R.id.image_full;
      PicassoImageView imageFull = ViewBindings.findChildViewById(this, R.id.image_full);
      if (imageFull == null) {
        break missingId;
      }
      id = R.id.image_half_1;
      PicassoImageView imageHalf1 = ViewBindings.findChildViewById(this, R.id.image_half_1);
      if (imageHalf1 == null) {
        break missingId;
      }
      id = R.id.image_half_2;
      PicassoImageView imageHalf2 = ViewBindings.findChildViewById(this, R.id.image_half_2);
      if (imageHalf2 == null) {
        break missingId;
      }
      id = R.id.invite_count;
      TextView inviteCount = ViewBindings.findChildViewById(this, R.id.invite_count);
      if (inviteCount == null) {
        break missingId;
      }
      id = R.id.others;
      TextView others = ViewBindings.findChildViewById(this, R.id.others);
      if (others == null) {
        break missingId;
      }
      id = R.id.participants_overlay;
      View participantsOverlay = ViewBindings.findChildViewById(this, R.id.participants_overlay);
      if (participantsOverlay == null) {
        break missingId;
      }
      // The overlay child gets its own binding, which bindHangout reaches through overlayView.
      ViewParticipantsOverlayBinding participantsOverlayBinding =
          ViewParticipantsOverlayBinding.bind(participantsOverlay);
      id = R.id.space_horizontal;
      if (ViewBindings.<Space>findChildViewById(this, R.id.space_horizontal) == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(this, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The found views are passed in the binding's constructor order. The checked button, from,
      // guideline, image container and spacer are left out.
      binding = new ItemJoinedHangoutBinding(cardView, commentCount, distance, imageFull,
          imageHalf1, imageHalf2, inviteCount, others, participantsOverlayBinding, title);

      locationIcon = PlatformUtils.getDrawable(getContext(),
          com.fentevia.ui.theme.R.drawable.ic_location_on_black_18dp
      );
      historyIcon = PlatformUtils.getDrawable(getContext(),
          com.fentevia.ui.theme.R.drawable.ic_history_black_18dp
      );

      // One accent color tints both the invite icon and the comment icon.
      int tintColor = PlatformUtils.getThemeColor(getContext(),
          androidx.appcompat.R.attr.colorAccent
      );
      Drawable drawable = ContextCompat.getDrawable(getContext(),
          com.fentevia.ui.theme.R.drawable.ic_person_add_black_24dp
      );

      PlatformUtils.tintDrawable(drawable,
          tintColor
      );
      binding.inviteCount.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

      drawable = ContextCompat.getDrawable(getContext(),
          com.fentevia.ui.theme.R.drawable.ic_chat_black_24dp
      );

      PlatformUtils.tintDrawable(drawable,
          tintColor
      );
      binding.commentCount.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
      // Returning here skips the throw, which runs only after a break.
      return;
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public interface ClickListener {
    void onClick();
  }
}
