/*
 * Butter Knife binder returning, for every bind call, a fresh EventDetailsView_ViewBinding built
 * from the target, finder and source.
 */
package com.fentevia.mobile.ui.events.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventDetailsView_ViewBinder implements ViewBinder<EventDetailsView> {
  @Override public Unbinder bind(Finder finder, EventDetailsView target, Object source) {
    return new EventDetailsView_ViewBinding<>(target, finder, source);
  }
}
