/*
 * Gives ButterKnife its bind entry for TravelerFilterView by passing target, finder and source to
 * TravelerFilterView_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.search.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravelerFilterView_ViewBinder implements ViewBinder<TravelerFilterView> {
  @Override
  public Unbinder bind(Finder finder, TravelerFilterView target, Object source) {
    return new TravelerFilterView_ViewBinding<>(target, finder, source);
  }
}
