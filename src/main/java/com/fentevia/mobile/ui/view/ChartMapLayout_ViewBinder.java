/*
 * Implements ButterKnife's ViewBinder for ChartMapLayout: bind constructs a
 * ChartMapLayout_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChartMapLayout_ViewBinder implements ViewBinder<ChartMapLayout> {
  @Override
  public Unbinder bind(final Finder finder, final ChartMapLayout target, Object source) {
    return new ChartMapLayout_ViewBinding<>(target, finder, source);
  }
}
