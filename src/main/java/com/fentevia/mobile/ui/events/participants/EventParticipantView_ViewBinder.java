/*
 * Butter Knife binder that wraps the target, finder and source in a new
 * EventParticipantView_ViewBinding and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.events.participants;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventParticipantView_ViewBinder implements ViewBinder<EventParticipantView> {
  @Override public Unbinder bind(Finder finder, EventParticipantView target, Object source) {
    return new EventParticipantView_ViewBinding<>(target, finder, source);
  }
}
