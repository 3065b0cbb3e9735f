/*
 * Applies a description expansion state just before the next draw, once its line count is known.
 * It then unregisters itself and returns false, so that frame is redrawn with the new line limit.
 */
package com.fentevia.mobile.ui.events.detail;

import android.view.ViewTreeObserver;

class ExpandDescriptionOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
	public final EventDetailsHeaderView header;
	public final boolean expanded;

	public ExpandDescriptionOnPreDraw(EventDetailsHeaderView header, boolean expanded) {
		this.header = header;
		this.expanded = expanded;
	}

	@Override
	public final boolean onPreDraw() {
		header.binding.eventDescription.getViewTreeObserver().removeOnPreDrawListener(this);
		header.setDescriptionExpanded(expanded);
		header.binding.eventDescription.invalidate();
		return false;
	}
}
