/*
 * Implements ButterKnife's ViewBinder for SetupView by constructing a SetupView_ViewBinding from
 * target, finder and source and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.setup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetupView_ViewBinder implements ViewBinder<SetupView> {
  @Override
  public Unbinder bind(final Finder finder, final SetupView target, Object source) {
    return new SetupView_ViewBinding<>(target, finder, source);
  }
}
