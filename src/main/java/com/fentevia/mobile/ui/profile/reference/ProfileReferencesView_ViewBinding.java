/*
 * Fills a ProfileReferencesView's toolbar, view pager and tab layout from a view hierarchy by id,
 * casting each to its field's type and throwing with the field name if one is missing or mistyped.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.google.android.material.tabs.TabLayout;

public class ProfileReferencesView_ViewBinding implements Unbinder {
  @UiThread
  public ProfileReferencesView_ViewBinding(ProfileReferencesView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.references_pager, "field 'viewPager'"), R.id.references_pager, "field 'viewPager'", ViewPager.class);
    // Only the fields are set here; this binding does not link the pager and the tabs to each
    // other.
    target.tabs = Utils.castView(Utils.findRequiredView(source, R.id.references_tabs, "field 'tabs'"), R.id.references_tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
