/*
 * Starts the SDK flow and turns its activity result into exactly one listener call.
 * startActivityForResult launches IxsafenActivity with the config. handleActivityResult reads the
 * applicant from the shared repository, then picks the listener method from the intent's extras
 * and the result code.
 */
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.repository.RepositoryInjector;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.api.client.data.Applicant;

/**
 * Runs the flow in the SDK's activities (IxsafenActivity hosts it). The result extras, when present, say how the flow
 * ended: {@link #EXTRA_CAPTURES}, {@link #EXTRA_EXIT_CODE} and {@link #EXTRA_EXCEPTION}.
 */
public class IxsafenImpl implements Ixsafen {

    /**
     * Keys of the result intent's extras. An exception extra takes precedence over the result code
     * in handleActivityResult.
     */
    public static final String EXTRA_CAPTURES = "ixsafen_captures";
    public static final String EXTRA_EXIT_CODE = "ixsafen_exit_code";
    public static final String EXTRA_EXCEPTION = "ixsafen_exception";

    @Override
    public void startActivityForResult(Activity activity, int requestCode, IxsafenConfig ixsafenConfig) {
        activity.startActivityForResult(IxsafenActivity.createIntent(activity, ixsafenConfig), requestCode);
    }

    @Override
    public void handleActivityResult(int resultCode, Intent intent, IxsafenResultListener listener) {
        // The applicant comes from the process-wide repository, not from the intent, so each
        // callback gets whatever that repository holds when the result is handled.
        Applicant applicant = RepositoryInjector.INSTANCE.applicantRepository.applicant;
        // This is checked before resultCode, so an intent carrying an exception reports an error
        // even with RESULT_OK.
        if (intent != null && intent.hasExtra(EXTRA_EXCEPTION)) {
            listener.onError((IxsafenException) intent.getSerializableExtra(EXTRA_EXCEPTION), applicant);
        } else if (resultCode == Activity.RESULT_OK) {
            Captures captures = intent != null ? (Captures) intent.getSerializableExtra(EXTRA_CAPTURES) : null;
            // A null intent or a missing captures extra still counts as completion, with a
            // Captures of three nulls, so the listener is not handed null captures.
            listener.userCompleted(applicant, captures != null ? captures : new Captures(null, null, null));
        } else {
            ExitCode exitCode = intent != null ? (ExitCode) intent.getSerializableExtra(EXTRA_EXIT_CODE) : null;
            // Any other result without an exception reports USER_LEFT_ACTIVITY when no exit code
            // is present. For example, RESULT_CANCELED with a null intent ends up here.
            listener.userExited(exitCode != null ? exitCode : ExitCode.USER_LEFT_ACTIVITY, applicant);
        }
    }
}
