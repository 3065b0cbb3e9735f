/*
 * Callbacks for when the poppy view begins or ends hiding or showing.
 */
package com.fentevia.mobile.ui.view;

public interface PoppyViewHelper$PoppyListener {
  void onHideStarted();

  void onShowStarted();

  void onHideEnded();

  void onShowEnded();
}
