/*
 * Butter Knife binder that wraps the target, finder and source in a new
 * HangoutAroundItemView_ViewBinding and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.dashboard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HangoutAroundItemView_ViewBinder implements ViewBinder<HangoutAroundItemView> {
  @Override public Unbinder bind(Finder finder, HangoutAroundItemView target, Object source) {
    return new HangoutAroundItemView_ViewBinding<>(target, finder, source);
  }
}
