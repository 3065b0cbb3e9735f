/*
 * Drives the settings screen: it links the account to Facebook, clears the Facebook link or the
 * verified phone by putting a partial user record, and confirms sign-out. Three popup presenters
 * (progress, alert and confirmation) are bound to the view's popups in onLoad and released in
 * dropView. The alert's positive result restarts the Facebook link, and the confirmation's
 * schedules a sign-out worker. A link runs in this order: startFacebookLink shows progress and
 * starts the login, activity results reach the Facebook callback manager through the subscription
 * made in onLoad, and the session listener then calls the link API. Subscriptions end when the
 * scope exits.
 */
package com.fentevia.mobile.ui.settings

import android.os.Bundle
import android.widget.Toast
import androidx.work.WorkManager
import com.fentevia.api.cs.FenteviaApiUtils
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.LinkFacebook
import com.fentevia.api.cs.model.User
import com.fentevia.api.util.ApiHttpException
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.RxUtils
import com.fentevia.mobile.findCause
import com.fentevia.mobile.hasCause
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.FacebookHelper
import com.fentevia.mobile.manager.SignOutManager
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.view.AlertPopup
import com.fentevia.mobile.ui.view.ConfirmerPopup
import com.fentevia.mobile.ui.view.ProgressPopup
import com.fentevia.mobile.util.throwOnThrowable
import com.facebook.FacebookException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SettingsPresenter(
    app: CsApp,
    private val workManager: WorkManager,
    private val analytics: Analytics,
    private val mainPresenter: MainActivityBlueprint.Presenter,
    private val csApi: FenteviaServiceAPI,
    private val csAccount: CsAccount
) : BaseViewPresenter<SettingsView>(app, mainPresenter) {
    /**
     * Forwards activity results to Facebook; it starts disposed so that onLoad's isInactive check
     * creates it on the first load and keeps it on later loads while it is still active.
     */
    private var loadDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the latest link or user-update call; both the Facebook listener and putAccountUser
     * assign it, and onExitScope disposes it.
     */
    private var facebookDisposable: Disposable = Disposables.disposed()
    private val emptyDisposable = Disposables.disposed()

    /**
     * Only shows and dismisses the progress popup; its result is ignored.
     */
    private val progresser = object : PopupPresenter<ProgressPopup.Message, Boolean>() {
        override fun onPopupResult(any: Boolean?) {}
    }

    /**
     * Error alerts offer retry and cancel; only a true result (retry) runs startFacebookLink
     * again, and a false or null result does nothing.
     */
    private val alert = object : PopupPresenter<AlertPopup.AlertInfo, Boolean>() {
        override fun onPopupResult(any: Boolean?) {
            if (any == true) {
                startFacebookLink()
            }
        }
    }

    private val confirmerPopup = object : PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        override fun onPopupResult(any: Boolean?) {
            if (any == true) {
                analytics.logSimpleEvent("logout")
                // Sign-out is not done here: a worker is scheduled through WorkManager with the
                // reason passed as a string.
                SignOutManager.scheduleSignOutWorker(workManager, "user_requested")
            }
        }
    }

    /**
     * Login results only arrive here after onLoad's subscription passes activity results to
     * callbackManager.
     */
    private val facebookHelper: FacebookHelper =
        FacebookHelper(FacebookHelper.READ_PERMISSIONS, object : FacebookHelper.SessionListener {
            override fun onSuccess(accessToken: String) {
                Timber.i("Facebook Session opened \nPost Session: Facebook")
                // The session's access token is sent to link Facebook to this account, and both
                // outcomes are handled on the main thread.
                facebookDisposable = csApi.linkToFacebook(csAccount.userId, LinkFacebook(accessToken))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ progresser.dismiss() }, { it ->
                        progresser.dismiss()
                        // Starts from the generic Facebook message; the helper logs the error and
                        // may return -1, and then no alert is shown below.
                        var errorMesageRes = it.logAndGetErrorMessageRes(
                            LOG_TAG,
                            R.string.error_connecting_to_facebook,
                            false,
                            "Error while linking to Facebook"
                        )

                        // A client error whose main code is facebook_linked_to_other gets its own
                        // message; other client errors are logged with their ApiError and keep the
                        // generic message. The non-null assertion relies on hasCause having been
                        // true.
                        if (it.hasCause(ApiHttpException::class.java)) {
                            val apiHttpException = it.findCause(ApiHttpException::class.java) as ApiHttpException?
                            if (apiHttpException!!.isClientError()) {
                                if (FenteviaApiUtils.getMainErrorCode(apiHttpException.apiError) ==
                                    "facebook_linked_to_other"
                                ) {
                                    errorMesageRes = R.string.error_facebook_connected_to_another_account
                                } else {
                                    Timber.e(
                                        it,
                                        "Unexpected client error while linking to Facebook. ApiError: %s",
                                        apiHttpException.apiError
                                    )
                                }
                            }
                        }

                        if (errorMesageRes != -1) {
                            val alertInfo = AlertPopup.AlertInfo(
                                application.getString(errorMesageRes),
                                application.getString(com.fentevia.mobile.android.R.string.action_retry),
                                application.getString(R.string.action_cancel)
                            )
                            alert.show(alertInfo)
                        }
                    })
            }

            override fun onError(exception: FacebookException) {
                Timber.e(exception, "Error opening a Facebook Session")
                if (getView() == null) {
                    // Ignore the callback if route is gone
                    return
                }
                progresser.dismiss()

                // The Facebook error is matched by substring: a message containing "We could not
                // log you in" switches to the requirements message, while a null or any other
                // message keeps the generic one.
                var errorMessageRes = R.string.error_connecting_to_facebook
                if (exception.message != null &&
                    exception.message!!
                        .contains("We could not log you in")
                ) {
                    errorMessageRes = R.string.error_connecting_due_to_facebook_requirements
                }
                val alertInfo = AlertPopup.AlertInfo(
                    application.getString(errorMessageRes),
                    application.getString(com.fentevia.mobile.android.R.string.action_retry),
                    application.getString(R.string.action_cancel)
                )
                alert.show(alertInfo)
            }

            override fun onCancel() {
                Timber.i("Connect with Facebook cancelled.")
                if (getView() == null) {
                    // Ignore the callback if route is gone
                    return
                }
                progresser.dismiss()
            }
        })

    override fun onLoad(savedInstanceState: Bundle?) {
        // Without a view, nothing is subscribed or bound.
        val view = view ?: return

        if (RxUtils.isInactive(loadDisposable)) {
            loadDisposable = mainPresenter.activityResultSubject
                .subscribe({ it ->
                    facebookHelper.callbackManager
                        .onActivityResult(it.requestCode, it.resultCode, it.data)
                }, throwOnThrowable())
        }

        // Binding here is what lets these presenters show popups on this view; dropView releases
        // the same three.
        progresser.takeView(view.progressPopup)
        alert.takeView(view.alertPopup)
        confirmerPopup.takeView(view.confirmerPopup)
    }

    override fun dropView(view: SettingsView) {
        super.dropView(view)
        progresser.dropView(view.progressPopup)
        alert.dropView(view.alertPopup)
        confirmerPopup.dropView(view.confirmerPopup)
    }

    override fun onExitScope() {
        super.onExitScope()
        // Ends activity-result forwarding, and any link or update call still in flight, so no
        // callback runs after the scope is gone.
        loadDisposable.dispose()
        facebookDisposable.dispose()
        RxUtils.disposeIfActive(emptyDisposable)
    }

    /**
     * Public entry for the settings action, and the same path that the alert's retry takes.
     */
    fun linkCsFacebook() = startFacebookLink()

    /** The API client has no unlink call: the member's record is put with isFacebookLinked false. */
    fun unLinkCsFacebook() = putAccountUser(User(csAccount.userId).apply { setIsFacebookLinked(false) }) {
        view?.showFacebookLinked(false)
    }

    /** Takes the verified number off the account (an empty number); [then] runs once the server has it. */
    fun unVerifyAccountPhone(then: () -> Unit = {}) =
        putAccountUser(User(csAccount.userId).apply { phoneNumber = "" }, then)

    /**
     * Shows progress and puts the partial record. On success it stores the user returned by the
     * server in csAccount, dismisses progress and then runs then. On failure it dismisses progress
     * and shows a toast, unless the helper returns -1.
     */
    private fun putAccountUser(user: User, then: () -> Unit) {
        progresser.show(ProgressPopup.Message(false, application.getString(R.string.edit_account_progress_updating)))
        facebookDisposable = csApi.putUser(csAccount.userId, user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                csAccount.updateUser(it)
                progresser.dismiss()
                then()
            }, {
                progresser.dismiss()
                val message = it.logAndGetErrorMessageRes(LOG_TAG, R.string.edit_profile_error_generic, false, "Error updating user")
                if (message != -1) Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
            })
    }

    /** Asks to confirm; confirmerPopup signs out once the user agrees. */
    fun logout() = confirmerPopup.show(
        ConfirmerPopup.Confirmation(null, application.getString(R.string.settings_logout_message),
            application.getString(R.string.settings_logout))
    )

    private fun startFacebookLink() {
        // If csAccount already reports a link, only a toast is shown. Otherwise progress stays up
        // until a listener callback or the link call's result dismisses it.
        if (!csAccount.facebookLinked) {
            progresser.show(
                ProgressPopup.Message(
                    false,
                    application.getString(R.string.settings_progress_linking_to_facebook_message)
                )
            )
            // Login starts from the main activity, so its result returns through
            // activityResultSubject to the forwarding subscription.
            facebookHelper.loginManager
                .logInWithReadPermissions(mainPresenter.getActivity(), facebookHelper.permissions as Collection<String>)
        } else {
            Toast.makeText(application, R.string.settings_linked_to_facebook, Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {
        private const val LOG_TAG = "SettingsPresenter"
    }
}
