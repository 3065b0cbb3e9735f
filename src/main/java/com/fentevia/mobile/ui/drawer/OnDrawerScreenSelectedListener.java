/*
 * Callback that receives each screen object the drawer builds from a menu or header choice.
 */
package com.fentevia.mobile.ui.drawer;

public interface OnDrawerScreenSelectedListener {
  void onScreenSelected(Object screen);
}
