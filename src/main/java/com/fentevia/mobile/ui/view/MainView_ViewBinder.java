/*
 * Implements ButterKnife's ViewBinder for MainView by constructing a MainView_ViewBinding from
 * target, finder and source and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainView_ViewBinder implements ViewBinder<MainView> {
  @Override
  public Unbinder bind(final Finder finder, final MainView target, Object source) {
    return new MainView_ViewBinding<>(target, finder, source);
  }
}
