/*
 * Gives ButterKnife its bind entry for SettingsView: target, finder and source go to
 * SettingsView_ViewBinding, which is returned as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsView_ViewBinder implements ViewBinder<SettingsView> {
  @Override
  public Unbinder bind(Finder finder, SettingsView target, Object source) {
    return new SettingsView_ViewBinding<>(target, finder, source);
  }
}
