/*
 * Click listener for the date range row that forwards each click to the view's
 * onDateRangeRowClicked.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.view.View;

final class EditPublicTripView$$ViewInjector$1 implements View.OnClickListener {
  final EditPublicTripView view;

  EditPublicTripView$$ViewInjector$1(EditPublicTripView view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    view.onDateRangeRowClicked();
  }
}
