/*
 * Implements ButterKnife's ViewBinder for SignupLocationView: bind builds a
 * SignupLocationView_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.setup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignupLocationView_ViewBinder implements ViewBinder<SignupLocationView> {
  @Override
  public Unbinder bind(final Finder finder, final SignupLocationView target, Object source) {
    return new SignupLocationView_ViewBinding<>(target, finder, source);
  }
}
