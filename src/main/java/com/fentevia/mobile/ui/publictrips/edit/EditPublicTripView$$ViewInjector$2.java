/*
 * Click listener for the subtract-traveler button; each click calls onSubtractTravelerClicked,
 * which asks the presenter to decrement.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.view.View;

final class EditPublicTripView$$ViewInjector$2 implements View.OnClickListener {
  final EditPublicTripView view;

  EditPublicTripView$$ViewInjector$2(EditPublicTripView view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    view.onSubtractTravelerClicked();
  }
}
