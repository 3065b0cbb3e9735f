/*
 * Implements ButterKnife's ViewBinder for ForgotPasswordView: bind builds a
 * ForgotPasswordView_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.setup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgotPasswordView_ViewBinder implements ViewBinder<ForgotPasswordView> {
  @Override
  public Unbinder bind(final Finder finder, final ForgotPasswordView target, Object source) {
    return new ForgotPasswordView_ViewBinding<>(target, finder, source);
  }
}
