/*
 * Implements ButterKnife's ViewBinder for LoginView by constructing a LoginView_ViewBinding from
 * target, finder and source and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.setup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginView_ViewBinder implements ViewBinder<LoginView> {
  @Override
  public Unbinder bind(final Finder finder, final LoginView target, Object source) {
    return new LoginView_ViewBinding<>(target, finder, source);
  }
}
