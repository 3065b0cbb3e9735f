/*
 * Failure handler for the delete request. It releases the delete subscription and resolves a
 * user-facing message id for the error. A client error with code trip_already_deleted is treated
 * as a successful deletion. Any other error closes the progress popup and shows an alert if a
 * message was found, but only while a view is still attached.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.data.api.CsRetrofitError;
import com.fentevia.mobile.data.api.CsRetrofitError$ErrorType;
import com.fentevia.mobile.ui.UiUtils;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.AlertNotifier$AlertType;

import rx.functions.Action1;

import timber.log.Timber;

class PublicTripScreen$Presenter$4 implements Action1<Throwable> {
  final PublicTripScreen$Presenter presenter;

  PublicTripScreen$Presenter$4(PublicTripScreen$Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Throwable e) {
    if (RxUtils.isSubscribed(presenter.deleteSubscription)) {
      presenter.deleteSubscription.unsubscribe();
    }
    final int messageId =
        UiUtils.getErrorMessageId(PublicTripScreen$Presenter.class.getSimpleName(), e,
            R.string.public_trip_delete_failed_message, "deleting trip.");
    if (e instanceof CsRetrofitError) {
      final CsRetrofitError csError = (CsRetrofitError) e;
      if (csError.getErrorType() == CsRetrofitError$ErrorType.CLIENT_ERROR) {
        switch (csError.getErrorCode()) {
          // A trip that is already gone on the server is treated as deleted.
          case "trip_already_deleted":
            presenter.onTripDeleted();
            return;
          default:
            // Other client error codes are only logged, and then fall through to the same popup
            // and alert handling as every other error.
            Timber.e(e, "Unexpected client error while deleting trip");
        }
      }
    }
    final PublicTripView view = presenter.getView();
    if (view != null) {
      presenter.progressPopup.dismiss();
      // A message id of -1 means there is nothing to show, so the progress popup closes without an
      // alert.
      if (messageId != -1) {
        AlertNotifier.showAlert(presenter.getActivity(), view, messageId, AlertNotifier$AlertType.ALERT);
      }
    }
  }
}
