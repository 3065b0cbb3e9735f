/*
 * Implements ButterKnife's ViewBinder for SetupActivity: bind constructs a
 * SetupActivity_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.setup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetupActivity_ViewBinder implements ViewBinder<SetupActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SetupActivity target, Object source) {
    return new SetupActivity_ViewBinding<>(target, finder, source);
  }
}
