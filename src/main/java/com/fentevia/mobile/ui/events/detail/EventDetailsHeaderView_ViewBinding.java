/*
 * Wires the event header view to its layout. It looks up each required child view and stores it on
 * the target, then attaches debounced click listeners for the address, join button, attendee
 * panel, organizer panel, promotion row, invite button and new-comment button. Every listener
 * except the new-comment one reads target.presenter when tapped, not when bound. So the presenter
 * may be assigned after this constructor runs, but it must be set before the first click. Each tap
 * either starts another activity, moves the Flow to a new screen, or calls the join API and hands
 * the result to the join consumers.
 */
package com.fentevia.mobile.ui.events.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.flow.GoToScreenAction;
import com.fentevia.mobile.ui.events.participants.EventParticipantsScreen;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ClickDispatchingTextView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.EventInviteHelper;
import com.fentevia.mobile.util.Intents;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class EventDetailsHeaderView_ViewBinding implements Unbinder {
    @UiThread
    public EventDetailsHeaderView_ViewBinding(final EventDetailsHeaderView target, View source) {
        target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleText'"), R.id.title, "field 'titleText'", TextView.class);
        target.timeText = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'timeText'"), R.id.time, "field 'timeText'", TextView.class);
        // The description names both the field and the click method, so a missing address view
        // reports both in the exception message.
        View view = Utils.findRequiredView(source, R.id.address, "field 'addressText' and method 'onAddressClicked'");
        target.addressText = Utils.castView(view, R.id.address, "field 'addressText'", TextView.class);
        // DebouncingOnClickListener drops a repeat tap that arrives before its reset runs on the
        // next main-thread pass, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                EventDetailsScreen.Presenter presenter = target.presenter;
                Timber.d("EventDetails onAddressClicked()", new Object[0]);
                // Builds a maps search URL from the address description. Uri.encode escapes it, so
                // "Main St 5" becomes q=Main%20St%205, and a character such as & cannot split the
                // query.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("http://maps.google.com/maps?q="
                                + Uri.encode(presenter.screen.event.getAddress().getDescription())));
                Intents.startActivity(presenter.getContext(), intent);
            }
        });

        view = Utils.findRequiredView(source, R.id.join_button, "field 'joinButton' and method 'onJoinClicked'");
        target.joinButton = Utils.castView(view, R.id.join_button, "field 'joinButton'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                EventDetailsScreen.Presenter presenter = target.presenter;
                // The same button both joins and leaves the event; isMeAttending on the screen's
                // cached event chooses which path runs.
                if (presenter.screen.event.isMeAttending()) {
                    // Already attending: ask before leaving the event
                    presenter.confirmerPresenter.show(new ConfirmerPopup.Confirmation(null,
                            presenter.getString(R.string.event_confirmer_leave_message),
                            presenter.getString(R.string.event_confirmer_leave_confirm)));
                } else {
                    // Capacity 1 matches the single event_id entry logged for analytics.
                    Bundle bundle = new Bundle(1);
                    bundle.putString("event_id", presenter.screen.eventId);
                    presenter.analytics.logEvent("event_join", bundle);
                    Timber.d("Joining Event", new Object[0]);
                    // The progress indicator is shown before the request is made, so it is visible
                    // while joinEvent is in flight.
                    presenter.progressPresenter.showProgress(false,
                            presenter.appContext.getString(R.string.event_joining_progress));
                    // The join request carries a participant that holds only the signed-in
                    // account's user id.
                    BaseEvent.Participant participant = new BaseEvent.Participant();
                    participant.setId(presenter.account.userId);
                    // Results are delivered on the main thread so the consumers can touch views.
                    // The subscription is stored in presenter.joinDisposable, replacing any
                    // earlier value held there.
                    presenter.joinDisposable = presenter.api.joinEvent(presenter.screen.eventId, participant)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EventJoinSuccessConsumer(presenter), new EventJoinErrorConsumer(presenter));
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.attendee_panel, "field 'attendeesPanel' and method 'onAttendingClicked'");
        target.attendeesPanel = Utils.castView(view, R.id.attendee_panel, "field 'attendeesPanel'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                EventDetailsScreen.Presenter presenter = target.presenter;
                Flow flow = presenter.host.flow;
                // Opens the participant list for attendees. Compared with the organizer panel
                // below, only the third flag (false here) and the count passed differ.
                EventParticipantsScreen participantsScreen = new EventParticipantsScreen(presenter.screen.event.getId(),
                        false, false, presenter.screen.event.getAttendeesCount());
                flow.move(new GoToScreenAction(flow, participantsScreen));
            }
        });

        view = Utils.findRequiredView(source, R.id.organizer_panel, "field 'organizersPanel' and method 'onMoreOrganizersClicked'");
        target.organizersPanel = Utils.castView(view, R.id.organizer_panel, "field 'organizersPanel'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                EventDetailsScreen.Presenter presenter = target.presenter;
                Flow flow = presenter.host.flow;
                // Uses the same screen as the attendee list, but with the third flag true and the
                // organizer count; an event with 3 organizers passes 3.
                EventParticipantsScreen participantsScreen = new EventParticipantsScreen(presenter.screen.event.getId(),
                        false, true, presenter.screen.event.getOrganizersCount());
                flow.move(new GoToScreenAction(flow, participantsScreen));
            }
        });
        target.attendeesTitleText = Utils.castView(Utils.findRequiredView(source, R.id.attendees_title, "field 'attendeesTitleText'"), R.id.attendees_title, "field 'attendeesTitleText'", TextView.class);
        target.organizerTitleText = Utils.castView(Utils.findRequiredView(source, R.id.organizer_title, "field 'organizerTitleText'"), R.id.organizer_title, "field 'organizerTitleText'", TextView.class);
        target.attendeeAvatarContainer = Utils.castView(Utils.findRequiredView(source, R.id.attendee_avatar_container, "field 'attendeeAvatarContainer'"), R.id.attendee_avatar_container, "field 'attendeeAvatarContainer'", LinearLayout.class);
        target.organizerAvatarContainer = Utils.castView(Utils.findRequiredView(source, R.id.organizer_avatar_container, "field 'organizerAvatarContainer'"), R.id.organizer_avatar_container, "field 'organizerAvatarContainer'", LinearLayout.class);
        target.eventDescriptionText = Utils.castView(Utils.findRequiredView(source, R.id.event_description, "field 'eventDescriptionText'"), R.id.event_description, "field 'eventDescriptionText'", ClickDispatchingTextView.class);
        target.moreDescriptionFade = Utils.findRequiredView(source, R.id.more_description_fade, "field 'moreDescriptionFade'");
        // This view is kept as a plain View because only its click is used, so no widget type is
        // checked.
        target.promotionRow = Utils.findRequiredView(source, R.id.promotion_row, "field 'promotionRow' and method 'onPromotionClicked'");
        target.promotionRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                EventDetailsScreen.Presenter presenter = target.presenter;
                // The promotion is opened for the event's address, with the activity rather than a
                // plain context.
                UiUtils.openPromotion(presenter.getActivity(), presenter.screen.event.getAddress());
            }
        });
        // Only checked for its type; the view is not kept
        ImageView promotionImage = Utils.castView(Utils.findRequiredView(source, R.id.promotion_image, "field 'promotionImage'"), R.id.promotion_image, "field 'promotionImage'", ImageView.class);
        target.promotionTitle = Utils.castView(Utils.findRequiredView(source, R.id.promotion_title, "field 'promotionTitle'"), R.id.promotion_title, "field 'promotionTitle'", TextView.class);
        target.promotionMessage = Utils.castView(Utils.findRequiredView(source, R.id.promotion_message, "field 'promotionMessage'"), R.id.promotion_message, "field 'promotionMessage'", TextView.class);
        target.avatar = Utils.castView(Utils.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.sendCommentText = Utils.castView(Utils.findRequiredView(source, R.id.send_comment_text, "field 'sendCommentText'"), R.id.send_comment_text, "field 'sendCommentText'", TextView.class);
        // This view is bound only for its click, so no field on the target holds it.
        view = Utils.findRequiredView(source, R.id.invite_button, "method 'onInviteClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                EventDetailsScreen.Presenter presenter = target.presenter;
                // Logs event_invite with the event id before the invite activity starts.
                Bundle bundle = new Bundle(1);
                bundle.putString("event_id", presenter.screen.eventId);
                presenter.analytics.logEvent("event_invite", bundle);
                // EventInviteHelper builds the invite intent from the event's share link, with the
                // activity as its context.
                presenter.getActivity().startActivity(
                        EventInviteHelper.createInviteIntent(presenter.getActivity(), presenter.screen.event.getShareLink()));
            }
        });
        view = Utils.findRequiredView(source, R.id.create_comment, "method 'onCreateCommentClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, this one reads flow and eventId straight from the
                // view instead of through the presenter.
                Flow flow = target.flow;
                CreateEventCommentScreen commentScreen = new CreateEventCommentScreen(target.eventId);
                flow.move(new GoToScreenAction(flow, commentScreen));
            }
        });
    }

  /**
   * Clears nothing, so the target keeps its bound views and every listener stays attached after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
