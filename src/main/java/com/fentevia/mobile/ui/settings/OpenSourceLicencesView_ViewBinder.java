/*
 * Gives ButterKnife its bind entry for OpenSourceLicencesView by passing target, finder and source
 * to OpenSourceLicencesView_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenSourceLicencesView_ViewBinder implements ViewBinder<OpenSourceLicencesView> {
  @Override
  public Unbinder bind(Finder finder, OpenSourceLicencesView target, Object source) {
    return new OpenSourceLicencesView_ViewBinding<>(target, finder, source);
  }
}
