package com.ixsafen.android.sdk.capture.ui;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solvovik.mvp.Feature;

import java.lang.ref.WeakReference;

/**
 * Shows error dialogs over the activity it is attached to. It holds the activity weakly, and
 * shows nothing once the activity is gone or finishing.
 */
public class ErrorDialogFeature implements Feature<Activity> {

    public WeakReference<Activity> activityReference = new WeakReference<>(null);

    public void attach(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public void release() {
        activityReference.clear();
    }

    public void show(@Nullable String message, @Nullable Listener listener) {
        show(0, message, listener);
    }

    /**
     * A titleId of 0 shows the dialog without a title. The listener, if any, is told when the user
     * closes the dialog.
     */
    public void show(@StringRes int titleId, @Nullable String message, @Nullable final Listener listener) {
        Activity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onErrorDialogClose();
                });
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.show();
    }

    /**
     * Told when the user closes an error dialog.
     */
    public interface Listener {
        void onErrorDialogClose();
    }
}
