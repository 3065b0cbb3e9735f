/*
 * Opens a verification screen on request, first downloading the "verification" feature module
 * through Play split install if it is not installed yet. Each action pushed to actions is stored
 * as pendingAction; the action subscriber then either emits Success straight away or starts an
 * install and keeps its session id in featureCode. installStateListener turns updates for that
 * session into a confirmation dialog, a Success or a Failure on installResultSubject. The result
 * subscriber navigates through FlowPath according to pendingAction, or shows a Toast for the
 * failure. The subscribers and the listener share pendingAction, ready and featureCode.
 */
package com.fentevia.mobile.util

import android.app.Activity
import android.widget.Toast
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Constructing the instance is enough to wire everything up, because init subscribes to both
 * subjects and registers the lifecycle callbacks, so callers only push to actions.
 */
@Singleton
class VerificationFeatureManager @Inject constructor(
  private val app: CsApp,
  private val flow: FlowPath,
  private val activityOwner: ActivityOwner,
  private val mainPresenter: MainActivityBlueprint.Presenter,
  private val splitInstallManager: SplitInstallManager
) {
  /**
   * A PublishSubject holds no value, so each push is handled once, by the subscriber in init, at
   * the moment it is pushed.
   */
  private val actionSubject = PublishSubject.create<VerificationAction>()
  /** Callers push the verification they want started here. */
  val actions: PublishSubject<VerificationAction> get() = actionSubject
  /**
   * Both the action subscriber and installStateListener emit here, and the subscriber in init is
   * the only consumer.
   */
  private val installResultSubject = PublishSubject.create<InstallationResult>()
  private val actionDisposable: Disposable
  private val resultDisposable: Disposable
  /**
   * Set each time a confirmation dialog is started, and disposed once the matching activity result
   * arrives.
   */
  private var confirmationDisposable: Disposable? = null

  /**
   * Lets only the first REQUIRES_USER_CONFIRMATION update after an action open a dialog; each new
   * action sets it back to true.
   */
  private var ready = true
  /**
   * Holds the latest requested action, so a second push before the install ends replaces the first
   * and only the newer action is navigated to.
   */
  private var pendingAction: VerificationAction? = null
  /**
   * Session id of the install started for the latest action; it stays 0 until startInstall
   * succeeds, and updates for any other session id are ignored.
   */
  private var featureCode: Int = 0

  private val installStateListener = SplitInstallStateUpdatedListener { state ->
    if (state.sessionId() == featureCode) {
      // Statuses not listed below, such as downloading or installing, fall through with no effect.
      when (state.status()) {
        SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> if (ready) {
          // the confirmation dialog is shown once per requested action
          ready = false
          // The subscription is made before the dialog is started so its result is already being
          // watched; results with other request codes are ignored and leave the subscription open.
          confirmationDisposable = mainPresenter.activityResultSubject
              .subscribe({ event: BaseActivityPresenter.OnActivityResultEvent ->
                if (event.requestCode == CONFIRMATION_REQUEST_CODE) {
                  // The result code is only logged; navigation or error handling still waits for a
                  // later INSTALLED, CANCELED or FAILED update from this listener.
                  Timber.v("Dynamic feature download confirmation: ${event.resultCode}")
                  confirmationDisposable?.dispose()
                }
              }, throwOnThrowable())
          splitInstallManager.startConfirmationDialogForResult(
              state, activityOwner.activity, CONFIRMATION_REQUEST_CODE
          )
        }
        SplitInstallSessionStatus.INSTALLED -> installResultSubject.onNext(
            InstallationResult.Success
        )
        // Both statuses become a SplitInstallError that carries the session's error code, which
        // the result subscriber switches on, with the status name as its message.
        SplitInstallSessionStatus.CANCELED, SplitInstallSessionStatus.FAILED -> installResultSubject.onNext(
            InstallationResult.Failure(SplitInstallError(state.errorCode(), state.status().toString()))
        )
      }
    }
  }

  init {
    // The listener is attached only between resume and pause, so session updates that arrive while
    // the activity is paused are not seen here.
    activityOwner.registerLifecycleCallbacks(object : ActivityOwner.DefaultActivityLifecycleCallbacks() {
      override fun onResume() {
        splitInstallManager.registerListener(installStateListener)
      }

      override fun onActivityPaused(activity: Activity?) {
        splitInstallManager.unregisterListener(installStateListener)
      }
    })
    // Each action resets ready and records itself before deciding whether a download is needed;
    // for example, with the module already installed, GoToPhoneVerification goes straight to
    // Success and then to navigation.
    actionDisposable = actionSubject.subscribe(
        { action ->
          pendingAction = action
          ready = true

          if (splitInstallManager.installedModules
                  .contains("verification")
          ) {
            // no need to download, triggering success
            installResultSubject.onNext(InstallationResult.Success)
            return@subscribe
          }

          val request = SplitInstallRequest.newBuilder()
              .addModule("verification")
              .build()
          // On success only the session id is stored, and the outcome arrives later through
          // installStateListener; if the install cannot be started, the task's exception becomes a
          // Failure.
          splitInstallManager.startInstall(request)
              .addOnSuccessListener { sessionId -> featureCode = sessionId }
              .addOnFailureListener { throwable ->
                installResultSubject.onNext(InstallationResult.Failure(throwable))
              }
        }, throwOnThrowable())
    resultDisposable = installResultSubject.subscribe(
        { result: InstallationResult ->
          when (result) {
            is InstallationResult.Success -> {
              // The module is checked again so that the screen classes below are only looked up by
              // name once the module reports as installed.
              if (splitInstallManager.installedModules
                      .contains("verification")
              ) {
                when (pendingAction) {
                  VerificationAction.GoToIdVerification -> flow.goTo(
                      Class.forName("com.fentevia.mobile.ui.profile.verification.IdVerificationScreen")
                          .getConstructor()
                          .newInstance()
                  )
                  VerificationAction.GoToPhoneVerification -> flow.goTo(createPhoneVerificationScreen())
                  // The last two actions differ only in the FlowPath call; ReplaceAll casts again
                  // explicitly because pendingAction is a var that cannot be smart-cast, and it
                  // spreads screensToReplace as varargs.
                  VerificationAction.ReplaceLastScreenWithPhoneVerification -> flow.replaceTop(
                      createPhoneVerificationScreen()
                  )
                  is VerificationAction.ReplaceAllWithPhoneVerification -> flow.replaceTo(
                      createPhoneVerificationScreen(),
                      *((pendingAction as VerificationAction.ReplaceAllWithPhoneVerification)
                          .screensToReplace)
                  )
                  // Success with no recorded action navigates nowhere.
                  null -> {}
                }
              } else {
                Timber.e(
                    IllegalStateException("Feature not installed"),
                    "Feature Success received but feature is not installed."
                )
              }
            }
            is InstallationResult.Failure -> {
              // Only a SplitInstallError carries a Play error code; any other Throwable, including
              // one from the startInstall failure listener, gets the generic message.
              when (val error = result.reason) {
                is SplitInstallError -> {
                  when (error.errorCode) {
                    SplitInstallErrorCode.INSUFFICIENT_STORAGE -> {
                      Timber.w(error, "Error while installing Verification module")
                      Toast.makeText(
                          app,
                          R.string.verification_feature_installation_insufficient_storage,
                          Toast.LENGTH_LONG
                      )
                          .show()
                    }
                    // The network message is taken from the com.fentevia.mobile.android resources
                    // rather than this module's R.
                    SplitInstallErrorCode.NETWORK_ERROR -> {
                      Timber.w(error, "Error while installing Verification module")
                      Toast.makeText(
                          app,
                          com.fentevia.mobile.android.R.string.error_connection_network,
                          Toast.LENGTH_LONG
                      )
                          .show()
                    }
                    else -> {
                      Timber.e(error, "Error while installing Verification module")
                      Toast.makeText(
                          app,
                          R.string.verification_feature_installation_unknown_error,
                          Toast.LENGTH_LONG
                      )
                          .show()
                    }
                  }
                }
                else -> {
                  Timber.e(error, "Error while installing Verification module")
                  Toast.makeText(
                      app,
                      R.string.verification_feature_installation_unknown_error,
                      Toast.LENGTH_LONG
                  )
                      .show()
                }
              }
            }
          }
        }, throwOnThrowable())
  }

  /**
   * Loads the phone entry screen by name and builds it through its public no-argument constructor;
   * three of the actions share it.
   */
  private fun createPhoneVerificationScreen(): Any =
    Class.forName("com.fentevia.mobile.ui.profile.verification.PhoneVerificationEntryScreen")
        .getConstructor()
        .newInstance()

  /**
   * Only ReplaceAllWithPhoneVerification carries data; the other three are objects and compare by
   * identity.
   */
  sealed class VerificationAction {
    object GoToIdVerification : VerificationAction()
    class ReplaceAllWithPhoneVerification(val screensToReplace: Array<Class<*>>) :
      VerificationAction() {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReplaceAllWithPhoneVerification

        if (screensToReplace != other.screensToReplace) return false

        return true
      }

      override fun hashCode(): Int {
        return screensToReplace.contentHashCode()
      }

      /**
       * contentToString prints the class entries rather than the array's identity.
       */
      override fun toString(): String {
        return "ReplaceAllWithPhoneVerification(screensToReplace=${screensToReplace.contentToString()})"
      }
    }

    object ReplaceLastScreenWithPhoneVerification : VerificationAction()
    object GoToPhoneVerification : VerificationAction()
  }

  /**
   * Success has no payload, while Failure keeps the Throwable so the subscriber can tell a
   * SplitInstallError from other causes.
   */
  private sealed class InstallationResult {
    object Success : InstallationResult()
    data class Failure(val reason: Throwable) : InstallationResult()
  }

  /**
   * Wraps a Play error code as a Throwable so it can travel inside Failure and be logged by
   * Timber; message returns the status name passed in.
   */
  class SplitInstallError(val errorCode: Int, private val reason: String) : Throwable() {
    override val message: String?
      get() = reason
  }

  companion object {
    /**
     * The same code starts the confirmation dialog and picks its result out of
     * activityResultSubject.
     */
    private const val CONFIRMATION_REQUEST_CODE = 3514
  }
}
