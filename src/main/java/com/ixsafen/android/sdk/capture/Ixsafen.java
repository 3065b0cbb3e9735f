package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.api.client.data.Applicant;

/**
 * The SDK's entry point for host apps: starts the verification flow and reads its result.
 */
public interface Ixsafen {

    /** Starts the flow from activity; its result comes back to the activity under requestCode. */
    void startActivityForResult(Activity activity, int requestCode, IxsafenConfig ixsafenConfig);

    /** Hands the flow's activity result to listener. */
    void handleActivityResult(int resultCode, Intent intent, IxsafenResultListener listener);

    /**
     * Told how the flow ended. A host overrides either the forms with the applicant or those
     * without; the forms with the applicant are the ones called, and by default they pass on to
     * the forms without.
     */
    interface IxsafenResultListener {

        default void userCompleted(Applicant applicant, Captures captures) {
            userCompleted(captures);
        }

        default void userExited(ExitCode exitCode, Applicant applicant) {
            userExited(exitCode);
        }

        default void onError(IxsafenException exception, Applicant applicant) {
            onError(exception);
        }

        default void userCompleted(Captures captures) {
        }

        default void userExited(ExitCode exitCode) {
        }

        default void onError(IxsafenException exception) {
        }
    }
}
