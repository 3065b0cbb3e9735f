/*
 * Gives ButterKnife its bind entry for SelectDistanceView by passing target, finder and source to
 * SelectDistanceView_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectDistanceView_ViewBinder implements ViewBinder<SelectDistanceView> {
  @Override
  public Unbinder bind(Finder finder, SelectDistanceView target, Object source) {
    return new SelectDistanceView_ViewBinding<>(target, finder, source);
  }
}
