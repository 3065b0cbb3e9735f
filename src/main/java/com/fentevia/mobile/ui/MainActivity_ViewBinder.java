/*
 * Butter Knife binder that answers each bind call with a new MainActivity_ViewBinding for the
 * target, finder and source.
 */
package com.fentevia.mobile.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
