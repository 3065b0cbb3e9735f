/*
 * Callback that receives the DrawerItem the user selected.
 */
package com.fentevia.mobile.ui.drawer;

public interface OnDrawerItemSelectedListener {
    void onDrawerItemSelected(DrawerItem drawerItem);
}
