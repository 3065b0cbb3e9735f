/*
 * Callback contract for passing an untyped result object back from a screen.
 */
package com.fentevia.mobile.ui.base;

public interface ScreenResultListener {
  public void onResult(Object o);
}
