package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for the {@code R.layout.screen_hangouts} layout; HangoutsView looks the children
 * up itself and passes them in, the hangout status sheet as its own binding.
 */
public final class ScreenHangoutsBinding implements ViewBinding {
  public final CsBottomNavigationView bottomNavigation;
  public final ViewPager hangoutsPager;
  public final TabLayout hangoutsTabs;
  public final Toolbar toolbar;

  /** Nested binding for the included status sheet; its views are reached through this field. */
  public final ViewHangoutStatusBinding hangoutStatus;

  public ScreenHangoutsBinding(CsBottomNavigationView bottomNavigation, ViewPager hangoutsPager,
      TabLayout hangoutsTabs, Toolbar toolbar, ViewHangoutStatusBinding hangoutStatus) {
    this.bottomNavigation = bottomNavigation;
    this.hangoutsPager = hangoutsPager;
    this.hangoutsTabs = hangoutsTabs;
    this.toolbar = toolbar;
    this.hangoutStatus = hangoutStatus;
  }

  /** The outermost view of the layout, reached from the toolbar. */
  @Override
  public View getRoot() {
    return (View) toolbar.getParent();
  }
}
