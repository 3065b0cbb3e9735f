package com.fentevia.mobile.verification;

import android.os.Bundle;

import com.fentevia.mobile.ui.util.AlertNotifier;
import com.ixsafen.android.sdk.capture.ExitCode;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

import timber.log.Timber;

/**
 * Receives the Ixsafen flow result and acts on the view it holds.
 */
class IdVerificationView$1 implements Ixsafen.IxsafenResultListener {
  public final IdVerificationView view;
  @Override
  public void onError(IxsafenException e) {
    Timber.e(e, "IxsaFen error!");
    // Only shows the failure text.
    AlertNotifier.showError(view, R.string.id_verification_failed);
  }

  @Override
  public void userCompleted(Captures captures) {
    Timber.d("IxsaFen verification completed");

    // Create a new submit request model and call the API to submit the document for Verification
    view.submitVerification(view.verificationId, view.ixsaFenVariant);
  }

  @Override
  public void userExited(ExitCode code) {
    // Only CAMERA_PERMISSION_DENIED is told apart; every other exit code is reported as
    // "canceled".
    String result = code == ExitCode.CAMERA_PERMISSION_DENIED ?
        "permission_denied" : "canceled";

    // Capacity 1 because the bundle holds only the "reason" key.
    final Bundle exitBundle = new Bundle(1);
    exitBundle.putString("reason", result);

    view.analytics.trackEventWithParams(exitBundle, "verification_govid_cancel");

    Timber.d("IxsaFen verification canceled");
  }

  public IdVerificationView$1(IdVerificationView view) {
    super();
    this.view = view;
  }
}
