/*
 * Sets the profile home view's toolbar and list fields from the inflated layout. The toolbar must
 * be an AndroidX appcompat Toolbar and the list a RecyclerView, or castView throws.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileHomeView_ViewBinding implements Unbinder {
  @UiThread
  public ProfileHomeView_ViewBinding(ProfileHomeView view, View source) {
    view.toolbar = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar,"field 'toolbar'", Toolbar.class);
    view.listView = Utils.castView(
        Utils.findRequiredView(source, R.id.list, "field 'listView'"),
        R.id.list,"field 'listView'", RecyclerView.class);

  }

  /**
   * Fields stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
