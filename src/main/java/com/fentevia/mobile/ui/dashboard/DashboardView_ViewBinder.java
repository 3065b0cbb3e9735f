/*
 * Butter Knife binder returning, for every bind call, a fresh DashboardView_ViewBinding built from
 * the target, finder and source.
 */
package com.fentevia.mobile.ui.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DashboardView_ViewBinder implements ViewBinder<DashboardView> {
  @Override public Unbinder bind(Finder finder, DashboardView target, Object source) {
    return new DashboardView_ViewBinding<>(target, finder, source);
  }
}
