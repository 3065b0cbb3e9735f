/*
 * Forwards every change of the description field to the presenter, including changes made through
 * setDescription, because setText also fires this watcher.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditPublicTripView$4 extends TextChangeWatcher {
  final EditPublicTripView view;

  EditPublicTripView$4(EditPublicTripView view) {
    this.view = view;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    view.presenter.setDescription(s.toString());
  }
}
