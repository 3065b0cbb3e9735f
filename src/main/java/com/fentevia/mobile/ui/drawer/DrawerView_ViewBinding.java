/*
 * Assigns DrawerView's drawerLayout and navView by id lookup in the given view, and clears both on
 * unbind. unbind works once; a second call finds target already null and throws
 * IllegalStateException.
 */
package com.fentevia.mobile.ui.drawer;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class DrawerView_ViewBinding implements Unbinder {
  private DrawerView target;

  @UiThread
  public DrawerView_ViewBinding(DrawerView target, View view) {
    this.target = target;

    // findViewById returns null when the id is not in the view's tree, which leaves the field
    // null.
    target.drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
    target.navView = (NavigationView) view.findViewById(R.id.nav_view);
  }

  @Override
  public void unbind() {
    DrawerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navView = null;
  }
}
