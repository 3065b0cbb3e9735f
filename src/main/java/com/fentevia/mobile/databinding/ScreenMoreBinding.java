/*
 * Binds the bottom navigation and the side navigation view of the more screen. bind finds both
 * under the given root by id, bottom navigation first. If either lookup returns null, the id held
 * at that moment is named in the thrown NullPointerException; otherwise both views go to the
 * constructor.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.google.android.material.navigation.NavigationView;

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
    // Null before bottomNavigation has a parent.
    return (View) bottomNavigation.getParent();
  }

  /** Binds screen_more's root; throws NullPointerException when one of its views is missing. */
  public static ScreenMoreBinding bind(View rootView) {
    // Reassigned before the second lookup, so a failure reports whichever view was found missing
    // first.
    int id = R.id.bottom_navigation;
    CsBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigation != null) {
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView != null) {
        return new ScreenMoreBinding(bottomNavigation, navigationView);
      }
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
