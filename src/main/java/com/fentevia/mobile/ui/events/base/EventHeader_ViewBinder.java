/*
 * Butter Knife binder that answers each bind call with a new EventHeader_ViewBinding for the
 * target, finder and source.
 */
package com.fentevia.mobile.ui.events.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventHeader_ViewBinder implements ViewBinder<EventHeader> {
  @Override public Unbinder bind(Finder finder, EventHeader target, Object source) {
    return new EventHeader_ViewBinding<>(target, finder, source);
  }
}
