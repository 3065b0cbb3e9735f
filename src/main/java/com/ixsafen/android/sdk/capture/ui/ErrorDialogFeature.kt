package com.ixsafen.android.sdk.capture.ui

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.StringRes
import com.solvovik.mvp.Feature
import java.lang.ref.WeakReference

/**
 * Shows error dialogs over the activity it is attached to. It holds the activity weakly, and
 * shows nothing once the activity is gone or finishing.
 */
class ErrorDialogFeature : Feature<Activity> {

    @JvmField
    var activityReference: WeakReference<Activity> = WeakReference(null)

    fun attach(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    fun release() {
        activityReference.clear()
    }

    fun show(message: String?, listener: Listener?) {
        show(0, message, listener)
    }

    /**
     * A titleResId of 0 shows the dialog without a title. The listener, if any, is told when the
     * user closes the dialog.
     */
    fun show(@StringRes titleResId: Int, message: String?, listener: Listener?) {
        show(titleResId, message, android.R.string.ok, listener)
    }

    /** As above, with its own text on the closing button. */
    fun show(@StringRes titleResId: Int, message: String?, @StringRes buttonTextResId: Int, listener: Listener?) {
        val activity = activityReference.get()
        if (activity == null || activity.isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonTextResId) { dialog, _ ->
                dialog.dismiss()
                listener?.onErrorDialogClose()
            }
        if (titleResId != 0) {
            builder.setTitle(titleResId)
        }
        builder.show()
    }

    /**
     * Told when the user closes an error dialog.
     */
    fun interface Listener {
        fun onErrorDialogClose()
    }
}
