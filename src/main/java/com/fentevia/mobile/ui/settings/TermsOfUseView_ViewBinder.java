/*
 * Gives ButterKnife its bind entry for TermsOfUseView: target, finder and source go to
 * TermsOfUseView_ViewBinding, which is returned as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TermsOfUseView_ViewBinder implements ViewBinder<TermsOfUseView> {
  @Override
  public Unbinder bind(Finder finder, TermsOfUseView target, Object source) {
    return new TermsOfUseView_ViewBinding<>(target, finder, source);
  }
}
