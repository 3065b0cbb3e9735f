/*
 * Gives ButterKnife its bind entry for PrivacyPolicyView: target, finder and source go to
 * PrivacyPolicyView_ViewBinding, which is returned as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyPolicyView_ViewBinder implements ViewBinder<PrivacyPolicyView> {
  @Override
  public Unbinder bind(Finder finder, PrivacyPolicyView target, Object source) {
    return new PrivacyPolicyView_ViewBinding<>(target, finder, source);
  }
}
