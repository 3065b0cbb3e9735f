/*
 * Finds the web view and toolbar of the membership settings screen and stores them on the target.
 * A missing id or a wrong view type throws during construction, and no listeners are attached.
 */
package com.fentevia.mobile.ui.settings;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsWebView;

public final class MembershipSettingsView_ViewBinding implements Unbinder {
  @UiThread
  public MembershipSettingsView_ViewBinding(MembershipSettingsView target, View source) {
    target.csWebView = Utils.castView(Utils.findRequiredView(source, R.id.cs_web_view, "field 'csWebView'"), R.id.cs_web_view, "field 'csWebView'", CsWebView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
