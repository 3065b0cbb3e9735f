/*
 * Gives ButterKnife its bind entry for SearchEventsView by passing target, finder and source to
 * SearchEventsView_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.search.events;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchEventsView_ViewBinder implements ViewBinder<SearchEventsView> {
  @Override
  public Unbinder bind(Finder finder, SearchEventsView target, Object source) {
    return new SearchEventsView_ViewBinding<>(target, finder, source);
  }
}
