/*
 * Gives ButterKnife its bind entry for SortByView: target, finder and source go to
 * SortByView_ViewBinding, returned as the Unbinder.
 */
package com.fentevia.mobile.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SortByView_ViewBinder implements ViewBinder<SortByView> {
  @Override
  public Unbinder bind(Finder finder, SortByView target, Object source) {
    return new SortByView_ViewBinding<>(target, finder, source);
  }
}
