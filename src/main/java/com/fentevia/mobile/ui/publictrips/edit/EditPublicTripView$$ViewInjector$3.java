/*
 * Click listener for the add-traveler button; each click calls onAddTravelerClicked, which asks
 * the presenter to increment.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.view.View;

final class EditPublicTripView$$ViewInjector$3 implements View.OnClickListener {
  final EditPublicTripView view;

  EditPublicTripView$$ViewInjector$3(EditPublicTripView view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    view.onAddTravelerClicked();
  }
}
