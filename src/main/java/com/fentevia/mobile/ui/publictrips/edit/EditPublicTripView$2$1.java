/*
 * Opens the location drop-down; the focus listener posts it, so it runs on a later pass of the
 * view's message queue.
 */
package com.fentevia.mobile.ui.publictrips.edit;

class EditPublicTripView$2$1 implements Runnable {
  final EditPublicTripView$2 focusListener;

  EditPublicTripView$2$1(EditPublicTripView$2 focusListener) {
    this.focusListener = focusListener;
  }

  @Override public void run() {
    focusListener.view.locationText.showDropDown();
  }
}
