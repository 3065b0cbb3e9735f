/*
 * Fills a horizontal container with circular participant avatars once the container has been
 * measured, fitting only as many as its inner width allows. The header view registers it as a
 * pre-draw listener. On its first call it unregisters itself, clears the container and works out
 * how many fixed-size avatars with side margins fit. It then adds one framed image view per shown
 * participant and loads each image through the header's Picasso and Thumbor under the tag
 * "event_detail_tag", which the header cancels when it leaves the window.
 */
package com.fentevia.mobile.ui.events.detail;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

import java.util.List;

class AvatarsOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
	public final EventDetailsHeaderView header;
	public final List<BaseEvent.Participant> participants;
	public final ViewGroup avatarContainer;

	public AvatarsOnPreDraw(EventDetailsHeaderView header,
	                        LinearLayout avatarContainer,
	                        List<BaseEvent.Participant> participants) {
		this.header = header;
		this.avatarContainer = avatarContainer;
		this.participants = participants;
	}

	@Override
	public final boolean onPreDraw() {
		// Unregistering first makes this run once per registration, so later frames do not rebuild
		// the avatars.
		avatarContainer.getViewTreeObserver().removeOnPreDrawListener(this);
		avatarContainer.removeAllViews();
		int widgetGapMini = header.getResources().getDimensionPixelSize(R.dimen.widget_gap_mini);
		int avatarSize = header.getResources().getDimensionPixelSize(R.dimen.avatar_size);
		// Each slot is the avatar size plus a gap on both sides, and integer division drops a
		// partial slot: e.g. width 400, padding 16 and 16, gap 4, size 40 gives 368 / 48 = 7.
		int maxCountAvatars = (avatarContainer.getWidth()
				- avatarContainer.getPaddingStart()
				- avatarContainer.getPaddingEnd())
				/ (widgetGapMini * 2 + avatarSize);
		// Fewer participants than slots shows them all; a zero or negative slot count, as from an
		// unmeasured container, adds none.
		int avatarsCount = Math.min(participants.size(), maxCountAvatars);
		for (int avatar = 0; avatar < avatarsCount; avatar++) {
			BaseUser participant = participants.get(avatar);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					avatarSize,
					avatarSize);
			FrameLayout frameLayout = new FrameLayout(header.getContext());
			layoutParams.setMargins(widgetGapMini, 0, widgetGapMini, 0);
			layoutParams.setMarginEnd(widgetGapMini);
			layoutParams.setMarginStart(widgetGapMini);
			frameLayout.setLayoutParams(layoutParams);
			CircleImageView avatarView = new CircleImageView(header.getContext());
			FrameLayout.LayoutParams avatarLayout = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			avatarView.setLayoutParams(layoutParams);
			avatarView.placeholderResId = com.fentevia.ui.theme.R.drawable.avatar_placeholder;
			avatarView.quality = header.getResources().getInteger(com.fentevia.ui.theme.R.integer.image_quality_low);
			// The MATCH_PARENT params passed here make the image fill its frame.
			frameLayout.addView(avatarView, avatarLayout);
			avatarView.setThumborSource(header.picasso, header.thumbor, participant.getAvatarUrl(),
					"event_detail_tag");
			avatarContainer.addView(frameLayout);
		}
		avatarContainer.requestLayout();
		// Returning false cancels the current frame, so the new avatars are laid out before
		// anything is drawn.
		return false;
	}
}
