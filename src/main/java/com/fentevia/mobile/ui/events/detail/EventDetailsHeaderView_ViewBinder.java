/*
 * Butter Knife binder returning, for every bind call, a fresh EventDetailsHeaderView_ViewBinding
 * built from the target, finder and source, as its Unbinder.
 */
package com.fentevia.mobile.ui.events.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventDetailsHeaderView_ViewBinder
    implements ViewBinder<EventDetailsHeaderView> {
  @Override public Unbinder bind(Finder finder, EventDetailsHeaderView target, Object source) {
    return new EventDetailsHeaderView_ViewBinding<>(target, finder, source);
  }
}
