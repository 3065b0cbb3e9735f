/*
 * Shows the header of an event detail screen and forwards taps on its parts to the injected
 * presenter. The header holds the title, time, address, description, participant counts and
 * avatars, join button and promotion. The constructor injects the fields outside edit mode.
 * onFinishInflate then finds every child view, builds the binding and wires the click listeners,
 * so showDetails needs inflation to have finished. showDetails fills the views and schedules
 * pre-draw listeners that build the avatars and collapse the description once sizes are known. All
 * images load under one Picasso tag, which is cancelled when the view is detached.
 */
package com.fentevia.mobile.ui.events.detail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsDateUtils;
import com.fentevia.mobile.databinding.ViewEventHeaderBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ClickDispatchingTextView;
import com.fentevia.mobile.util.DefensiveURLSpan;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class EventDetailsHeaderView extends LinearLayout {
	/**
	 * These six fields are set by EventDetailsHeaderView$$InjectAdapter.injectMembers; in edit
	 * mode the constructor skips injection and they stay null.
	 */
	public EventDetailsScreen.Presenter presenter;
	public CsAccount account;
	public Thumbor thumbor;
	public Picasso picasso;
	public FlowPath flowPath;
	public String eventId;
	/**
	 * Null until onFinishInflate builds it; showDetails and the listeners all go through it.
	 */
	public ViewEventHeaderBinding binding;

	public EventDetailsHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Layout previews run without the app's object graph, so they skip the Mortar.inject call.
		if (isInEditMode()) return;
		Mortar.inject(context, this);
	}

	/**
	 * Collapsed shows 10 lines, and the fade shows only when collapsed text runs past 10 lines: 12
	 * lines collapsed shows it, 8 lines or expanded hides it. getLineCount needs laid-out text,
	 * which is why a pre-draw listener calls this.
	 */
	public final void setDescriptionExpanded(boolean descriptionExpanded) {
		binding.eventDescription.setMaxLines(
				descriptionExpanded
						? Integer.MAX_VALUE
						: 10);
		boolean gradientShouldBeHidden =
				descriptionExpanded
						|| 10
						>= binding.eventDescription.getLineCount();
		binding.moreDescriptionFade.setVisibility(gradientShouldBeHidden ? GONE : VISIBLE);
	}

	/**
	 * Fills the header from the event. Participant avatars are added at pre-draw, once the
	 * containers know their width, and the description starts collapsed. animate fades the header
	 * in, for the first time an event is shown.
	 */
	public final void showDetails(EventDetails details, boolean animate) {
		eventId = details.getId();
		binding.title.setText(details.getTitle());
		binding.time.setText(CsDateUtils.formatEventDateRange(getContext(), details.getStartTime()));
		// A missing address clears the text instead of failing on the null.
		binding.address.setText(details.getAddress() == null ? null : details.getAddress().getDescription());
		binding.eventDescription.setText(details.getDescription());
		// Wrapping runs again because the new text brings its own spans.
		DefensiveURLSpan.wrapUrlSpans(getContext(), binding.eventDescription);
		// Collapses the description once it has been laid out, so the fade decision sees the real
		// line count.
		binding.eventDescription.getViewTreeObserver()
				.addOnPreDrawListener(new ExpandDescriptionOnPreDraw(this, false));

		binding.attendeesTitle.setText(getContext().getString(
				R.string.events_participants_attendees_title, details.getAttendeesCount()));
		binding.organizerTitle.setText(getContext().getString(
				R.string.events_participants_organizers_title, details.getOrganizersCount()));
		// A null list leaves the container as it was, while an empty list clears it at pre-draw.
		if (details.getTopAttendees() != null) {
			binding.attendeeAvatarContainer.getViewTreeObserver().addOnPreDrawListener(
					new AvatarsOnPreDraw(this, binding.attendeeAvatarContainer, details.getTopAttendees()));
		}
		if (details.getTopOrganizers() != null) {
			binding.organizerAvatarContainer.getViewTreeObserver().addOnPreDrawListener(
					new AvatarsOnPreDraw(this, binding.organizerAvatarContainer, details.getTopOrganizers()));
		}

		// A canceled event can be neither joined nor left.
		binding.joinButton.setVisibility(details.isCanceled() ? GONE : VISIBLE);
		// The label follows attendance, and the click goes to presenter.toggleJoinEvent, which
		// decides join or leave.
		binding.joinButton.setText(details.isMeAttending() ? R.string.action_leave : R.string.entry_join_button);

		if (details.getPromotion() != null) {
			binding.promotionRow.setVisibility(VISIBLE);
			binding.promotionTitle.setText(details.getPromotion().getTitle());
			binding.promotionMessage.setText(details.getPromotion().getMessage());
		} else {
			binding.promotionRow.setVisibility(GONE);
		}

		if (animate) {
			// An animator of its own: the list's refresh that follows stops the view's animate().
			ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).start();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancels pending image loads under the shared tag, covering the user's avatar and both
		// participant lists.
		picasso.cancelTag("event_detail_tag");
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Edit mode has no injected fields, so the binding and listeners are skipped.
		if (isInEditMode()) return;

		// Look up every required child view; the first one missing is reported by its ID.
		int id;
		// Each failed lookup breaks out of this block with id still holding that view's ID,
		// skipping the return and reaching the throw. For example, a missing time view breaks with
		// id set to R.id.time.
		missingId: {
			id = R.id.address;
			TextView address = ViewBindings.findChildViewById(this, id);
			if (address == null) break missingId;
			id = R.id.attendee_avatar_container;
			LinearLayout attendeeAvatarContainer = ViewBindings.findChildViewById(this, id);
			if (attendeeAvatarContainer == null) break missingId;
			id = R.id.attendee_panel;
			LinearLayout attendeePanel = ViewBindings.findChildViewById(this, id);
			if (attendeePanel == null) break missingId;
			id = R.id.attendees_title;
			TextView attendeesTitle = ViewBindings.findChildViewById(this, id);
			if (attendeesTitle == null) break missingId;
			id = R.id.avatar;
			CircleImageView avatar = ViewBindings.findChildViewById(this, id);
			if (avatar == null) break missingId;
			id = R.id.create_comment;
			CardView createComment = ViewBindings.findChildViewById(this, id);
			if (createComment == null) break missingId;
			id = R.id.create_comment_content;
			// create_comment_content, description_label, description_panel and promotion_image are
			// only checked for presence and are not kept in the binding.
			if (ViewBindings.findChildViewById(this, id) == null) break missingId;
			id = R.id.description_label;
			if (ViewBindings.findChildViewById(this, id) == null) break missingId;
			id = R.id.description_panel;
			if (ViewBindings.findChildViewById(this, id) == null) break missingId;
			id = R.id.event_description;
			ClickDispatchingTextView eventDescription = ViewBindings.findChildViewById(this, id);
			if (eventDescription == null) break missingId;
			id = R.id.invite_button;
			Button inviteButton = ViewBindings.findChildViewById(this, id);
			if (inviteButton == null) break missingId;
			id = R.id.join_button;
			Button joinButton = ViewBindings.findChildViewById(this, id);
			if (joinButton == null) break missingId;
			id = R.id.more_description_fade;
			View moreDescriptionFade = ViewBindings.findChildViewById(this, id);
			if (moreDescriptionFade == null) break missingId;
			id = R.id.organizer_avatar_container;
			LinearLayout organizerAvatarContainer = ViewBindings.findChildViewById(this, id);
			if (organizerAvatarContainer == null) break missingId;
			id = R.id.organizer_panel;
			LinearLayout organizerPanel = ViewBindings.findChildViewById(this, id);
			if (organizerPanel == null) break missingId;
			id = R.id.organizer_title;
			TextView organizerTitle = ViewBindings.findChildViewById(this, id);
			if (organizerTitle == null) break missingId;
			id = R.id.promotion_image;
			if (ViewBindings.findChildViewById(this, id) == null) break missingId;
			id = R.id.promotion_message;
			TextView promotionMessage = ViewBindings.findChildViewById(this, id);
			if (promotionMessage == null) break missingId;
			id = R.id.promotion_row;
			LinearLayout promotionRow = ViewBindings.findChildViewById(this, id);
			if (promotionRow == null) break missingId;
			id = R.id.promotion_title;
			TextView promotionTitle = ViewBindings.findChildViewById(this, id);
			if (promotionTitle == null) break missingId;
			id = R.id.send_comment_text;
			TextView sendCommentText = ViewBindings.findChildViewById(this, id);
			if (sendCommentText == null) break missingId;
			id = R.id.time;
			TextView time = ViewBindings.findChildViewById(this, id);
			if (time == null) break missingId;
			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(this, id);
			if (title == null) break missingId;

			// Reached only when every lookup above has succeeded.
			binding = new ViewEventHeaderBinding(address, attendeeAvatarContainer, attendeePanel,
					attendeesTitle, avatar, createComment, eventDescription, inviteButton, joinButton,
					moreDescriptionFade, organizerAvatarContainer, organizerPanel, organizerTitle,
					promotionMessage, promotionRow, promotionTitle, sendCommentText, time, title);

			time.setCompoundDrawablesRelativeWithIntrinsicBounds(
					PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_access_time_black_24dp), null, null, null);
			binding.address.setCompoundDrawablesRelativeWithIntrinsicBounds(
					PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_location_on_black_24dp), null, null, null);
			binding.sendCommentText.setCompoundDrawablesRelativeWithIntrinsicBounds(
					null, null, PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_send_24dp), null);

			// Wraps URL spans in the layout's own text before any showDetails call.
			DefensiveURLSpan.wrapUrlSpans(getContext(), binding.eventDescription);

			// A tap toggles the description: below MAX_VALUE means collapsed, so it expands, and
			// an expanded one collapses back to 10 lines.
			binding.eventDescription.clickListener =
					view -> setDescriptionExpanded(binding.eventDescription.getMaxLines() != Integer.MAX_VALUE);

			// The signed-in user's avatar shares the tag, so detaching cancels it too.
			binding.avatar.setThumborSource(picasso, thumbor, account.avatarUrl, "event_detail_tag");

			binding.attendeePanel.setOnClickListener(view -> presenter.onAttendeesClicked());
			binding.organizerPanel.setOnClickListener(view -> presenter.onOrganizerClicked());
			binding.address.setOnClickListener(view -> presenter.onMapClicked());
			binding.joinButton.setOnClickListener(view -> presenter.toggleJoinEvent());
			binding.promotionRow.setOnClickListener(view -> presenter.onPromotionClicked());
			binding.inviteButton.setOnClickListener(view -> presenter.inviteFriends());
			binding.createComment.setOnClickListener(view -> presenter.onCreateCommentClicked());
			return;
		}
		// The resource name puts the readable ID into the error message instead of a raw integer.
		String resourceName = getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
