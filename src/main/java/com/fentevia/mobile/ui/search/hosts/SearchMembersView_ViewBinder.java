/*
 * Gives ButterKnife its bind entry for SearchMembersView by passing target, finder and source to
 * SearchMembersView_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.search.hosts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchMembersView_ViewBinder implements ViewBinder<SearchMembersView> {
  @Override
  public Unbinder bind(Finder finder, SearchMembersView target, Object source) {
    return new SearchMembersView_ViewBinding<>(target, finder, source);
  }
}
