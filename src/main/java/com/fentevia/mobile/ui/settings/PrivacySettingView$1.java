/*
 * Listener that the view puts on its switch; each toggle sends the new checked state straight to
 * the presenter's setHideName.
 */
package com.fentevia.mobile.ui.settings;

import android.widget.CompoundButton;

class PrivacySettingView$1 implements CompoundButton.OnCheckedChangeListener {
  final PrivacySettingView view;

  PrivacySettingView$1(PrivacySettingView view) {
    this.view = view;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    view.presenter.setHideName(isChecked);
  }
}
