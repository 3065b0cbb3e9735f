/*
 * Implements ButterKnife's ViewBinder for ThreeStateSwitch: bind builds a
 * ThreeStateSwitch_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThreeStateSwitch_ViewBinder implements ViewBinder<ThreeStateSwitch> {
  @Override
  public Unbinder bind(final Finder finder, final ThreeStateSwitch target, Object source) {
    return new ThreeStateSwitch_ViewBinding<>(target, finder, source);
  }
}
