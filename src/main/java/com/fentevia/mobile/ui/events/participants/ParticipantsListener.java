/*
 * Connects the participant screen's content view to EventParticipantView. Pull to refresh and
 * retry both reload page one through getParticipants, and the empty-state text depends on whether
 * the screen lists organizers or attendees.
 */
package com.fentevia.mobile.ui.events.participants;

import android.content.Context;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

import timber.log.Timber;

class ParticipantsListener extends DefaultSwipeableContentView.DefaultListener {
    public final EventParticipantView participantView;

    public ParticipantsListener(EventParticipantView participantView) {
        this.participantView = participantView;
    }

    @Override public final void onRefresh() {
        Timber.d("Pull to refresh");
        participantView.getParticipants();
    }

    @Override public final void onRetry() {
        participantView.getParticipants();
    }

    @Override public final BaseLoadingContentView.EmptyContent getEmptyContent() {
        String errorMessage;
        // The injected application object serves as the Context for looking up the strings.
        Context ctx = participantView.app;
        if (participantView.screenArgs.isOrganizers) {
            errorMessage = ctx.getString(R.string.events_participants_no_organizers);
        } else {
            errorMessage = ctx.getString(R.string.events_participants_no_attendees);
        }
        return new BaseLoadingContentView.EmptyContent(0, errorMessage, null, null);
    }
}
