/*
 * When the location field gains focus, posts a task that opens its drop-down; losing focus does
 * nothing.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.view.View;

class EditPublicTripView$2 implements View.OnFocusChangeListener {
  final EditPublicTripView view;

  EditPublicTripView$2(EditPublicTripView view) {
    this.view = view;
  }

  @Override public void onFocusChange(View v, boolean gainFocus) {
    if (gainFocus) {
      view.post(new EditPublicTripView$2$1(this));
    }
  }
}
