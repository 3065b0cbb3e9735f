/*
 * List row that shows one EventList: title, formatted start time, image, a canceled label, a
 * featured banner and a strip of participant avatars. setItem fills the text and image straight
 * away. It then hands off to layoutParticipants, which waits for a pre-draw pass, when
 * participantsView has a measured width. At that point it works out how many square avatar slots
 * fit, builds avatars with createParticipantView, and adds a count tile from createAvatar for the
 * participants left over.
 */
package com.fentevia.mobile.ui.events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fentevia.api.cs.model.BaseEvent.Participant;
import com.fentevia.api.cs.model.EventList;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.PaginatingListItem;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class EventRow extends FrameLayout implements PaginatingListItem<EventList> {

    /**
     * These fields are set by EventRow$$ViewInjector and must be bound before setItem is called.
     */
    @InjectView(R.id.title) TextView titleText;
    @InjectView(R.id.canceled) TextView canceledText;
    @InjectView(R.id.time) TextView timeText;
    @InjectView(R.id.photo) PicassoImageView photo;
    @InjectView(R.id.featured_banner) View featuredBanner;
    @InjectView(R.id.participantsView) LinearLayout participantsView;

    public EventRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setItem(final EventList eventList, Picasso picasso, Thumbor thumbor) {
        titleText.setText(eventList.getTitle());
        timeText.setText(CsDateUtils.formatEventTime(getContext(), eventList.getStartTime()));

        // With no image URL the photo is set to transparent, instead of keeping whatever image the
        // row last showed.
        if (eventList.getImageUrl() != null) {
            photo.loadImage(thumbor, picasso, eventList.getImageUrl());
        } else {
            photo.setImageResource(android.R.color.transparent);
        }

        canceledText.setVisibility(eventList.isCanceled() ? View.VISIBLE : View.GONE);

        layoutParticipants(eventList, thumbor, picasso);
    }

    private void layoutParticipants(final EventList eventList, final Thumbor thumbor,
            final Picasso picasso) {

        // The avatar layout is deferred to a pre-draw listener because it needs participantsView's
        // real width, which is only known after layout.
        ViewTreeObserver vto = participantsView.getViewTreeObserver();
        if (vto != null) {
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override public boolean onPreDraw() {
                    int avatarSize = getContext().getResources().getDimensionPixelSize(
                            R.dimen.avatar_size_willowtree);
                    int gap = getContext().getResources().getDimensionPixelSize(
                            R.dimen.widget_gap_mini);

                    int innerWidth = participantsView.getWidth()
                            - participantsView.getPaddingLeft() - participantsView.getPaddingRight();

                    // Each slot is one avatar plus the gap margin on both sides.
                    int itemWidthTarget = avatarSize + 2 * gap;
                    // At least one slot is assumed, which also keeps the division on the next line
                    // from dividing by zero.
                    int itemCountInWidth = Math.max(1, innerWidth / itemWidthTarget);

                    // The width is split evenly over the slots, minus the margins. Example:
                    // innerWidth 300, avatar 40, gap 4 gives a target of 48, 6 slots, and an
                    // itemWidth of 300/6 - 8 = 42. max(0) stops a narrow view from giving a
                    // negative size.
                    int itemWidth = Math.max(0, innerWidth / itemCountInWidth - 2 * gap);
                    int itemHeight = itemWidth;

                    // Earlier avatars are cleared so that a repeat run for this row does not
                    // append duplicates.
                    participantsView.removeAllViews();

                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    params.setMargins(gap, gap, gap, gap);

                    int showParticipants =
                            eventList.getTopParticipants() == null ? 0
                                    : eventList.getTopParticipants().size();
                    // Account for more participants view
                    showParticipants = (showParticipants >= itemCountInWidth) ? (itemCountInWidth
                            - 1) : showParticipants;
                    int padding = getContext().getResources().getDimensionPixelOffset(
                            R.dimen.widget_gap_micro);
                    // With 6 slots and 10 top participants, 5 avatars are shown here and the last
                    // slot goes to the count tile; with 3 participants in 6 slots, all 3 are
                    // shown.
                    for (int index = 0; index < showParticipants; index++) {
                        Participant topParticipant =
                                eventList.getTopParticipants().get(index);
                        View participantItem =
                                createParticipantView(params, padding, topParticipant, thumbor,
                                        picasso);
                        participantsView.addView(participantItem);
                    }

                    // This compares the total participant count, not the size of the top list. For
                    // example, a count of 10 with 5 shown adds a tile whose text is formatted with
                    // 5.
                    if (eventList.getParticipantCount() > showParticipants) {
                        FrameLayout moreParticipants = new FrameLayout(getContext());
                        moreParticipants.setLayoutParams(params);

                        CircleImageView avatar = createAvatar(params, padding);

                        TextView countText = new TextView(getContext());
                        countText.setLayoutParams(
                                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                                        LayoutParams.MATCH_PARENT));
                        countText.setGravity(Gravity.CENTER);
                        countText.setText(
                                getContext().getString(R.string.search_event_more_attendee_count,
                                        eventList.getParticipantCount() - showParticipants));

                        moreParticipants.addView(avatar);
                        moreParticipants.addView(countText);

                        participantsView.addView(moreParticipants);
                    }

                    if (eventList.isFeatured()) {
                        featuredBanner.setVisibility(View.VISIBLE);
                    } else {
                        featuredBanner.setVisibility(View.GONE);
                    }

                    // The listener removes itself so this layout runs once per setItem. Returning
                    // false cancels this draw, and requestLayout triggers a new pass that includes
                    // the added children.
                    participantsView.getViewTreeObserver().removeOnPreDrawListener(this);
                    participantsView.requestLayout();
                    return false;
                }
            });
        }
    }

    /**
     * Builds the empty ringed circle used behind the count tile; no image is loaded, so the
     * placeholder shows.
     */
    final CircleImageView createAvatar(LinearLayout.LayoutParams params, int padding) {
        CircleImageView avatar = new CircleImageView(getContext());
        avatar.setLayoutParams(params);
        avatar.setPadding(padding, padding, padding, padding);
        avatar.setStrokeColor(getContext().getResources().getColor(R.color.cs_border));
        avatar.setPlaceholder(R.drawable.ic_placeholder_circle);
        return avatar;
    }

    /**
     * Each participant gets a FrameLayout slot sized by the shared params. The avatar is added
     * with match-parent params, which replace the ones set on it. A verified participant also gets
     * a small badge pinned top-right.
     */
    final View createParticipantView(LinearLayout.LayoutParams params, int padding,
            Participant participant, Thumbor thumbor, Picasso picasso) {
        FrameLayout container = new FrameLayout(getContext());
        container.setLayoutParams(params);

        CircleImageView avatar = new CircleImageView(getContext());
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        avatar.setLayoutParams(params);
        avatar.setPadding(padding, padding, padding, padding);
        avatar.setStrokeColor(getContext().getResources().getColor(R.color.cs_border));
        avatar.setPlaceholder(R.drawable.ic_placeholder_circle);
        container.addView(avatar, frameLayoutParams);

        if (participant.isVerified()) {
            ImageView verifiedWrapper = new ImageView(getContext());
            verifiedWrapper.setImageResource(R.drawable.verified_badge_small);
            verifiedWrapper.setPadding(0, padding, padding, 0);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.TOP | Gravity.RIGHT;
            container.addView(verifiedWrapper, params1);
        }

        // The avatar URL is loaded through thumbor and picasso after the views are assembled.
        avatar.loadImage(thumbor, picasso, participant.getAvatarUrl());
        return container;
    }
}
