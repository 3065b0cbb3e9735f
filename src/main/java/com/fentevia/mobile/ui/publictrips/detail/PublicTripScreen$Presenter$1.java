/*
 * Popup presenter for the progress message shown while a trip is being deleted. The detail
 * presenter shows it from deleteTrip and dismisses it from the success and failure paths while a
 * view is attached.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.mobile.ui.view.ProgressPopup$Message;

import mortar.PopupPresenter;

class PublicTripScreen$Presenter$1 extends PopupPresenter<ProgressPopup$Message, Boolean> {
  final PublicTripScreen$Presenter presenter;

  PublicTripScreen$Presenter$1(PublicTripScreen$Presenter presenter) {
    this.presenter = presenter;
  }

  // The progress popup reports no result worth acting on.
  @Override protected void onPopupResult(Boolean result) {
  }
}
