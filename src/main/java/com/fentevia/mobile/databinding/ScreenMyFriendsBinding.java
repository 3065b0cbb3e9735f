/*
 * Holds the pager, tabs and toolbar of the friends screen. The constructor only stores them, and
 * getRoot climbs from the pager to its parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ScreenMyFriendsBinding implements ViewBinding {
  public final ViewPager pager;
  public final TabLayout tabs;
  public final Toolbar toolbar;

  public ScreenMyFriendsBinding(ViewPager pager, TabLayout tabs, Toolbar toolbar) {
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from pager. */
  @Override
  public View getRoot() {
    // Returns null while pager is unattached.
    return (View) pager.getParent();
  }
}
