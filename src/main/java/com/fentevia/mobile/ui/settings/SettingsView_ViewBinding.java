/*
 * Binds the settings view's toolbar and content container from the inflated layout, and throws if
 * either id is missing or has the wrong type. No listeners are attached.
 */
package com.fentevia.mobile.ui.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public final class SettingsView_ViewBinding implements Unbinder {
  @UiThread
  public SettingsView_ViewBinding(SettingsView settingsView, View view) {
    settingsView.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar,
        "field 'toolbar'", Toolbar.class);
    // Here content_container is bound as a LinearLayout, while the notification screen binds the
    // same id as a RecyclerView.
    settingsView.contentLayout = Utils.castView(Utils.findRequiredView(view, R.id.content_container, "field 'contentLayout'"),
        R.id.content_container, "field 'contentLayout'", LinearLayout.class);
  }

  public void unbind() {
  }
}
