/*
 * Gives ButterKnife its bind entry for SearchTravelersView by passing target, finder and source to
 * SearchTravelersView_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.search.travelers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTravelersView_ViewBinder implements ViewBinder<SearchTravelersView> {
  @Override
  public Unbinder bind(Finder finder, SearchTravelersView target, Object source) {
    return new SearchTravelersView_ViewBinding<>(target, finder, source);
  }
}
