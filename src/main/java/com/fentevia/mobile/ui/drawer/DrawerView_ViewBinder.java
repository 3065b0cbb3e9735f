/*
 * Butter Knife binder that answers each bind call with a new DrawerView_ViewBinding for the
 * target, finder and source.
 */
package com.fentevia.mobile.ui.drawer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrawerView_ViewBinder implements ViewBinder<DrawerView> {
  @Override public Unbinder bind(Finder finder, DrawerView target, Object source) {
    return new DrawerView_ViewBinding<>(target, finder, source);
  }
}
