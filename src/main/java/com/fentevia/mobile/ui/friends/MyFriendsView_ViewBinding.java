/*
 * Finds the toolbar, the view pager and the tab layout in the root view and assigns them to the
 * MyFriendsView fields. Every lookup is required, and a missing or mistyped view fails at bind
 * time rather than later.
 */
package com.fentevia.mobile.ui.friends;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.google.android.material.tabs.TabLayout;

public class MyFriendsView_ViewBinding implements Unbinder {
  @UiThread
  public MyFriendsView_ViewBinding(MyFriendsView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'", ViewPager.class);
    // The tabs and the pager are only stored here; nothing in this binding links them to each
    // other.
    target.tabs = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
