/*
 * Butter Knife binder that answers each bind call with a new MyEventsView_ViewBinding for the
 * target, finder and source.
 */
package com.fentevia.mobile.ui.events;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyEventsView_ViewBinder implements ViewBinder<MyEventsView> {
  @Override public Unbinder bind(Finder finder, MyEventsView target, Object source) {
    return new MyEventsView_ViewBinding<>(target, finder, source);
  }
}
