/*
 * On a suggestion pick, looks up the location at that row in the view's adapter, hands it to the
 * presenter and marks the location as verified.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.view.View;
import android.widget.AdapterView;

class EditPublicTripView$1 implements AdapterView.OnItemClickListener {
  final EditPublicTripView view;

  EditPublicTripView$1(EditPublicTripView view) {
    this.view = view;
  }

  @Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    view.presenter.selectLocation(view.locationAdapter.getLocation(position));
    view.setLocationVerifiedVisible(true);
  }
}
