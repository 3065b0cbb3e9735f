/*
 * Popup presenter for the delete confirmation dialog. A true result, meaning the user accepted,
 * starts the deletion through deleteTrip; a false result leaves the trip untouched.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.mobile.ui.view.ConfirmerPopup$Confirmation;

import mortar.PopupPresenter;

class PublicTripScreen$Presenter$2 extends PopupPresenter<ConfirmerPopup$Confirmation, Boolean> {
  final PublicTripScreen$Presenter presenter;

  PublicTripScreen$Presenter$2(PublicTripScreen$Presenter presenter) {
    this.presenter = presenter;
  }

  @Override protected void onPopupResult(Boolean result) {
    if (result) {
      presenter.deleteTrip();
    }
  }
}
