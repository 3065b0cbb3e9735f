/*
 * Gives ButterKnife its bind entry for HostFilterView: target, finder and source go to
 * HostFilterView_ViewBinding, which is returned as the Unbinder.
 */
package com.fentevia.mobile.ui.search.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HostFilterView_ViewBinder implements ViewBinder<HostFilterView> {
  @Override
  public Unbinder bind(Finder finder, HostFilterView target, Object source) {
    return new HostFilterView_ViewBinding<>(target, finder, source);
  }
}
