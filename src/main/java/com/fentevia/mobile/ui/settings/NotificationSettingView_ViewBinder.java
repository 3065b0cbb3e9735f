/*
 * Gives ButterKnife its bind entry for NotificationSettingView by passing target, finder and
 * source to NotificationSettingView_ViewBinding and returning that object as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationSettingView_ViewBinder implements ViewBinder<NotificationSettingView> {
  @Override
  public Unbinder bind(Finder finder, NotificationSettingView target, Object source) {
    return new NotificationSettingView_ViewBinding<>(target, finder, source);
  }
}
