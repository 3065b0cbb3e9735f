/*
 * Singleton presenter for the drawer view. Each method first fetches the current view with getView
 * and does nothing, or returns false, when there is none. It then works on that view's
 * drawerLayout and navView. DrawerView passes itself to this presenter once its views are bound
 * and again when it detaches, and it calls screenListener for every screen picked in the drawer.
 */
package com.fentevia.mobile.ui.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fentevia.mobile.android.R;

import javax.inject.Singleton;

import mortar.ViewPresenter;

@Singleton
public class DrawerPresenter extends ViewPresenter<DrawerView> {
  /**
   * Public and set from outside; DrawerView.showScreen calls it for every menu id except invite,
   * so it must be assigned before such an entry is chosen.
   */
  public OnDrawerScreenSelectedListener screenListener;

  /**
   * Passes 0 to the layout when locked and 1 otherwise; with no view the request is dropped, not
   * kept for later.
   */
  public final void setDrawerLocked(boolean locked) {
    DrawerView drawerView = getView();
    if (drawerView != null) {
      if (locked) {
        drawerView.drawerLayout.a(0);
      } else {
        drawerView.drawerLayout.a(1);
      }
    }
  }

  /**
   * Returns true only when a view exists, the layout returns a drawer view for the value 3, and
   * DrawerLayout.g reports true for it; in that case the caller should skip its own back handling.
   */
  public final boolean handleBackPress() {
    DrawerView drawerView = getView();
    if (drawerView == null) {
      return false;
    }
    View drawer = drawerView.drawerLayout.c(3);
    if (drawer == null || !DrawerLayout.g(drawer)) {
      return false;
    }
    // Consume the back press and close the drawer after a short delay
    drawerView.drawerLayout.postDelayed(
        () -> drawerView.drawerLayout.f(drawerView.navView), 250L);
    return true;
  }

  public final void openNavDrawer() {
    DrawerView drawerView = getView();
    if (drawerView != null) {
      drawerView.drawerLayout.e(drawerView.navView);
    }
  }

  /**
   * An id with no matching item in the menu leaves the current check as it is, and the profile id
   * is never checked.
   */
  public final void setCheckedScreen(Object screen) {
    DrawerView drawerView = getView();
    if (drawerView != null) {
      int menuId = DrawerView.getMenuIdForScreen(screen);
      if (menuId != R.id.nav_my_profile) {
        Menu menu = drawerView.navView.getMenu();
        MenuItem menuItem = menu.findItem(menuId);
        if (menuItem != null) {
          drawerView.navView.setCheckedItem(menuItem.getItemId());
        }
      }
    }
  }
}
