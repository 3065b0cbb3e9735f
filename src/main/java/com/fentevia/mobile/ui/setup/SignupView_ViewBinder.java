/*
 * Implements ButterKnife's ViewBinder for SignupView: bind constructs a SignupView_ViewBinding
 * from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.setup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignupView_ViewBinder implements ViewBinder<SignupView> {
  @Override
  public Unbinder bind(final Finder finder, final SignupView target, Object source) {
    return new SignupView_ViewBinding<>(target, finder, source);
  }
}
