/*
 * Gives ButterKnife its bind entry for SearchLocationView by passing target, finder and source to
 * SearchLocationView_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchLocationView_ViewBinder implements ViewBinder<SearchLocationView> {
  @Override
  public Unbinder bind(Finder finder, SearchLocationView target, Object source) {
    return new SearchLocationView_ViewBinding<>(target, finder, source);
  }
}
