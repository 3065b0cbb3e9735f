/*
 * Handles location text typed by the user: it disables the drop-down, clears the verified mark and
 * passes the new text to the presenter.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditPublicTripView$3 extends TextChangeWatcher {
  final EditPublicTripView view;

  EditPublicTripView$3(EditPublicTripView view) {
    this.view = view;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Skipped while a picked suggestion is being filled in, or while setLocationText has set the
    // flag, so neither change clears the verified mark.
    if (view.locationText.isPerformingCompletion()
      || view.updatingLocationText) {
      return;
    }
    view.setDropDownEnabled(false);
    view.setLocationVerifiedVisible(false);
    view.presenter.onLocationTextChanged(s.toString());
  }
}
