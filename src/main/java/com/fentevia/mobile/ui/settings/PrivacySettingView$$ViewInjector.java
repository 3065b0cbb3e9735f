/*
 * Binds views for PrivacySettingView. inject binds the BaseLoadingContentView views first and then
 * looks up the switch by id as a required view, so a layout without that id fails at bind time.
 * reset clears the fields in the same superclass-first order.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class PrivacySettingView$$ViewInjector {
  public static void inject(Finder finder, final com.fentevia.mobile.ui.settings.PrivacySettingView target, Object source) {
    com.fentevia.mobile.ui.view.BaseLoadingContentView$$ViewInjector.inject(finder, target, source);
    target.onlyShowUserNameSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.only_show_username_switch, "field 'onlyShowUserNameSwitch'");
  }

  public static void reset(com.fentevia.mobile.ui.settings.PrivacySettingView target) {
    com.fentevia.mobile.ui.view.BaseLoadingContentView$$ViewInjector.reset(target);
    target.onlyShowUserNameSwitch = null;
  }
}
