/*
 * A TabLayout that, once inflated, sets up two tabs labelled from the profile_about_tab and
 * profile_couch_tab strings. It also keeps the last listener passed to its listener override in
 * tabSelectedListener.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;

import com.fentevia.mobile.R;
import com.google.android.material.tabs.TabLayout;

public class ProfileTabsItem extends TabLayout {

  public TabLayout.BaseOnTabSelectedListener tabSelectedListener;

  protected ProfileTabsItem() {
    super(null, null);
  }

  @Override public final void a(TabLayout.OnTabSelectedListener listener) {
    J.clear();
    // Only the most recent listener is kept, because each call overwrites this field.
    this.tabSelectedListener = listener;
    super.a(listener);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    TabLayout.Tab aboutProfileTab = g();
    View v = aboutProfileTab.f;
    // The label text comes from this view's resources, so a null view stops inflation with
    // IllegalArgumentException. The couch tab below repeats the same check.
    if (v == null) {
      throw new IllegalArgumentException("Tab not attached to a TabLayout");
    }
    aboutProfileTab.a(v.getResources().getText(R.string.profile_about_tab));
    b(aboutProfileTab, this.c.isEmpty());

    TabLayout.Tab couchTab = g();
    v = couchTab.f;
    if (v == null) {
      throw new IllegalArgumentException("Tab not attached to a TabLayout");
    }
    couchTab.a(v.getResources().getText(R.string.profile_couch_tab));
    b(couchTab, this.c.isEmpty());
  }
}
