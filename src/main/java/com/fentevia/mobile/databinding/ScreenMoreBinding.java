package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CsBottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the bottom navigation view and the navigation view. No toolbar is bound here.
 */
public final class ScreenMoreBinding implements ViewBinding {
  public final CsBottomNavigationView bottomNavigation;
  public final NavigationView navigationView;

  public ScreenMoreBinding(CsBottomNavigationView bottomNavigation, NavigationView navigationView) {
    this.bottomNavigation = bottomNavigation;
    this.navigationView = navigationView;
  }

  /** The outermost view of the layout, reached from bottomNavigation. */
  @Override
  public View getRoot() {
    return (View) bottomNavigation.getParent();
  }
}
