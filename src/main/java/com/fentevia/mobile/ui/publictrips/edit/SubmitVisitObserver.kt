/*
 * Receives the server's answer to a trip create or update started by the presenter's submit. On
 * success, a new trip is replaced by its share screen and an edited trip returns to the previous
 * screen with an EDIT change. On failure, known client error codes choose a specific message, and
 * an incomplete-profile code opens the completeness popup instead of a snackbar. Every path reads
 * the presenter's isNewVisit to pick its wording and navigation.
 */
package com.fentevia.mobile.ui.publictrips.edit

import android.widget.Toast

import com.fentevia.api.cs.FenteviaApiUtils
import com.fentevia.api.cs.model.Visit
import com.fentevia.api.util.ApiHttpException
import com.fentevia.mobile.R
import com.fentevia.mobile.findCause
import com.fentevia.mobile.hasCause
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup
import com.fentevia.mobile.ui.publictrips.MyVisitsPresenter
import com.fentevia.mobile.ui.publictrips.share.ShareVisitScreen
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes

import io.reactivex.observers.DisposableObserver

import timber.log.Timber

/**
 * visitId appears only in the error log text.
 */
internal class SubmitVisitObserver(private val presenter: BaseEditVisitScreen.Presenter, private val visitId: String) : DisposableObserver<Visit>() {

    override fun onNext(visit: Visit) {
        if (!presenter.isNewVisit) {
            // Only edits get a toast here. New trips move on to the share screen instead.
            Toast.makeText(presenter.application, R.string.edit_public_trip_updated, Toast.LENGTH_SHORT).show()
        }

        presenter.showSaving(false)

        // Marks the dashboard as needing a sync, since a trip has changed on the server.
        presenter.dashboardManager.markSyncPending()

        if (presenter.isNewVisit) {
            val path = presenter.activityPresenter.flowPath
            val screen = ShareVisitScreen(ShareVisitScreen.Data(visit))
            // In place of the create form, so that leaving the share screen returns below it.
            path.replaceTop(screen)
        } else {
            // The changed visit is handed back as an EDIT result to the screen underneath.
            presenter.goBackWithResult(MyVisitsPresenter.VisitsChange(visit, MyVisitsPresenter.VisitsChange.ChangeType.EDIT))
        }
    }

    override fun onError(throwable: Throwable) {
        // Disposing here also makes RxUtils.isActive false, so submit accepts a retry.
        if (presenter.submitSubscription != null) {
            presenter.submitSubscription!!.dispose()
        }

        // This label appears only in log messages, never in the UI.
        val errorType = if (presenter.isNewVisit) "creating public trip" else "updating public trip id:" + visitId

        var msgId = throwable.logAndGetErrorMessageRes(BaseEditVisitScreen.Presenter::class.java.getSimpleName(),
                if (presenter.isNewVisit) R.string.edit_public_trip_error_creating else R.string.edit_public_trip_error_updating, false,
                "Error while $errorType")

        // Only client errors, found anywhere in the cause chain, are examined. Other failures keep
        // the generic create or update message.
        if (hasCause(ApiHttpException::class.java, throwable)) {
            val cause = findCause(ApiHttpException::class.java, throwable) as ApiHttpException
            if (cause.isClientError()) {
                val error = cause.apiError
                val errorCode = FenteviaApiUtils.getMainErrorCode(error)
                when (errorCode) {
                    "visit_incomplete_profile" -> {
                        // The flag is set even when no view is attached, so
                        // updateCompletenessPopup can still show the completion toast later.
                        presenter.data.completenessPrompted = true
                        if (presenter.view == null) {
                            return
                        }
                        presenter.showSaving(false)
                        // The popup uses the same "new_visit" action that the module provides, and
                        // no snackbar is shown for this case.
                        presenter.completenessPresenter.show(
                                CompletenessPopup.Info("new_visit", false))
                        return
                    }
                    "visit_invalid_location" -> msgId = R.string.edit_public_error_invalid_location
                    "visit_invalid_end_date" -> msgId = R.string.edit_public_error_invalid_end_date
                    "visit_invalid_start_date" -> msgId = R.string.edit_public_error_invalid_start_date
                    "visit_over_limit" -> msgId = R.string.my_public_trips_max_message
                    else -> Timber.e(throwable, "Unexpected client error while %s. ApiError Code: %s", errorType, error)
                }
            }
        }

        // Without a view there is no progress to hide and nowhere to show a message.
        val view = presenter.view ?: return
        presenter.showSaving(false)

        // A -1 message id means nothing is shown.
        if (msgId != -1) {
            AlertNotifier.showSnackbar(view, msgId)
        }
    }

    override fun onComplete() {
        // The subscription is disposed once the request finishes successfully as well, so submit
        // sees no active save.
        if (presenter.submitSubscription != null) {
            presenter.submitSubscription!!.dispose()
        }
    }
}
