/*
 * Success handler for the delete request. It releases the presenter's delete subscription if that
 * subscription is still active, then lets onTripDeleted show the toast and navigate back.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.mobile.data.RxUtils;

import retrofit.client.Response;

import rx.functions.Action1;

class PublicTripScreen$Presenter$3 implements Action1<Response> {
  final PublicTripScreen$Presenter presenter;

  PublicTripScreen$Presenter$3(PublicTripScreen$Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Response response) {
    if (RxUtils.isSubscribed(presenter.deleteSubscription)) {
      presenter.deleteSubscription.unsubscribe();
    }
    presenter.onTripDeleted();
  }
}
