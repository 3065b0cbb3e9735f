/*
 * Gives ButterKnife its bind entry for HelpView: target, finder and source go to
 * HelpView_ViewBinding, returned as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpView_ViewBinder implements ViewBinder<HelpView> {
  @Override
  public Unbinder bind(Finder finder, HelpView target, Object source) {
    return new HelpView_ViewBinding<>(target, finder, source);
  }
}
