/*
 * Gives ButterKnife its bind entry for SearchHostsView: target, finder and source go to
 * SearchHostsView_ViewBinding, which is returned as the Unbinder.
 */
package com.fentevia.mobile.ui.search.hosts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHostsView_ViewBinder implements ViewBinder<SearchHostsView> {
  @Override
  public Unbinder bind(Finder finder, SearchHostsView target, Object source) {
    return new SearchHostsView_ViewBinding<>(target, finder, source);
  }
}
