/*
 * Turns hangout screen UI events into a single stream of UiModel states for the view to render.
 * onEvent pushes Result objects into resultRelay, sometimes after starting updateAvailability.
 * updateAvailability runs the profile-completeness and location-permission checks, then the
 * manager's location-settings check followed by the availability update, and feeds every emitted
 * result into the same relay. A scan in init folds each result into the previous UiModel, writes
 * the completeness-dialog flag back into the parcelable Data, and replays the latest state to
 * subscribers of stateObservable. Permission results from the main presenter's subject are routed
 * back into onEvent.
 */
package com.fentevia.mobile.ui.hangout

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.app.PendingIntent
import android.os.Parcelable
import android.view.View

import androidx.annotation.StringRes

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutsManager
import com.fentevia.mobile.manager.Result
import com.fentevia.mobile.ui.AlertDisplayedResult
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.fentevia.mobile.util.throwOnErrorConsumer
import com.google.android.gms.common.api.ResolvableApiException
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

import javax.inject.Singleton

import kotlinx.parcelize.Parcelize

import timber.log.Timber

/**
 * completenessAction is the action key checked with csAccount.hasActionBlocked to decide whether
 * the profile still counts as incomplete.
 */
@Singleton
class HangoutsChecksPresenter(
  private val app: CsApp,
  private val csAccount: CsAccount,
  private val completenessAction: String,
  private val hangoutsManger: HangoutsManager,
  private val analytics: Analytics,
  mainPresenter: MainActivityBlueprint.Presenter,
  private val data: Data
) {
  /**
   * Holds the permission-result subscription and the current availability chain; removing a
   * disposable from a CompositeDisposable also disposes it, which is how a running chain is
   * cancelled.
   */
  private val disposables = CompositeDisposable()
  /**
   * Every Result passes through this relay, which keeps no value, so results accepted before
   * stateObservable has its first subscriber never reach the scan.
   */
  private val resultRelay = PublishRelay.create<Result>()
  /**
   * Points at the in-flight availability chain so that a new request or a cancel can dispose it
   * before it emits further results.
   */
  private var availabilityDisposable: Disposable? = null

  /**
   * Replays the most recent UiModel to each new subscriber, starting with the initial state built
   * in init.
   */
  val stateObservable: Observable<UiModel>

  sealed class UiEvent {
    object OnAttached : UiEvent()
    object OnHangoutNowClick : UiEvent()
    object OnCompletenessDialogClose : UiEvent()
    object OnProgressCancel : UiEvent()
    object OnAlertDisplayed : UiEvent()
    object OnPermissionGranted : UiEvent()
    object OnPermissionDenied : UiEvent()
    object OnLocationSettingsResolved : UiEvent()
    object OnLocationSettingsFailure : UiEvent()
  }

  /**
   * Lets the completeness-dialog flag outlive this presenter's state: init reads it for the
   * starting model and the scan chain overwrites it on every new state.
   */
  @Parcelize
  data class Data(val uiModelparcel: UiModelParcel = UiModelParcel(false)) : Parcelable

  /**
   * hasPermission is null until a permission requirement or result has been seen;
   * pendingSettingsIntent is set only when the location-settings check fails with a resolvable
   * error, for the view to launch.
   */
  data class UiModel(
    val isHangoutButtonEnabled: Boolean,
    val hasPermission: Boolean?,
    val hasRequestedPermission: Boolean,
    val isCompletenessDialogDisplayed: Boolean,
    val progressMessage: String?,
    val alertMessage: AlertMessage?,
    val pendingSettingsIntent: PendingIntent?,
    val hasUpdatedAvailabilitySuccessfully: Boolean
  )

  @Parcelize
  data class UiModelParcel(var isCompletenessDialogDisplayed: Boolean) : Parcelable

  /**
   * duration defaults to 0 with no action; every alert built in this class passes only the
   * message.
   */
  data class AlertMessage(
    val message: String,
    val duration: Int = 0,
    @StringRes val action: Int? = null,
    val actionListener: View.OnClickListener? = null
  )

  /**
   * Each event maps to one result pushed into the relay; events that may make a hangout possible
   * also call updateAvailability after that result, so their own state change is applied before
   * any result of the update.
   */
  fun onEvent(event: UiEvent) {
    Timber.v("On event: $event")
    when (event) {
      is UiEvent.OnAttached -> {
        resultRelay.accept(ViewAttachedResult)
      }
      is UiEvent.OnLocationSettingsResolved -> {
        resultRelay.accept(LocationIntentResult)
        // Attempt to update the availability now that the settings have been changed.
        updateAvailability()
      }
      is UiEvent.OnPermissionGranted -> {
        resultRelay.accept(PermissionGrantedResult)
        // Attempt to update the availability now that the permission has been accepted.
        updateAvailability()
      }
      is UiEvent.OnHangoutNowClick -> {
        // The flag is written to shared preferences only when csAccount is the current account.
        if (csAccount.isCurrentAccount) {
          csAccount.app.getSharedPreferences("sessionPrefsV5Backup", 0)
            .edit()
            .putBoolean("hasAcceptedHandgout", true)
            .apply()
        }
        resultRelay.accept(OnHangoutNowResult)
        // Attempt to update the availability now that the status has been changed.
        updateAvailability()
      }
      is UiEvent.OnPermissionDenied -> {
        resultRelay.accept(PermissionDeniedResult)
      }
      is UiEvent.OnCompletenessDialogClose -> {
        resultRelay.accept(OnCompletenessDialogResult)
        // If the profile is now complete, retry the update; otherwise closing the dialog only
        // re-enables the button.
        if (!csAccount.hasActionBlocked(completenessAction)) {
          // The user has completed the data but might not have tried to change his presence.
          // Attempt to update the availability so that the user doesn't have to hit Hangout Now again.
          updateAvailability()
        }
      }
      is UiEvent.OnProgressCancel -> {
        // Disposing the running chain stops its later results, so the progress cleared by
        // ProgressCancelledResult is not set again afterwards.
        availabilityDisposable?.let { disposables.remove(it) }
        resultRelay.accept(ProgressCancelledResult)
      }
      is UiEvent.OnAlertDisplayed -> {
        resultRelay.accept(AlertDisplayedResult())
      }
      is UiEvent.OnLocationSettingsFailure -> {
        resultRelay.accept(LocationIntentResult)
      }
    }
  }

  /**
   * Stops at the first check that fails: a blocked completeness action emits
   * IncompleteProfileResult; a missing coarse-location permission logs an analytics event and
   * emits PermissionRequiredResult; only when both pass is the network chain started.
   */
  private fun updateAvailability() {
    if (csAccount.hasActionBlocked(completenessAction)) {
      resultRelay.accept(IncompleteProfileResult)
      return
    }

    if (!PlatformUtils.hasPermission(app, ACCESS_COARSE_LOCATION)) {
      analytics.logSimpleEvent("hangouts_location_permissions_page")
      resultRelay.accept(PermissionRequiredResult)
      return
    }

    // Only one availability chain runs at a time; a repeated click disposes the earlier chain
    // before the new one is subscribed.
    availabilityDisposable?.let { disposables.remove(it) }

    val userId = csAccount.userId
    // The settings check's results come first, and concatWith subscribes to the availability
    // update only after the check completes. takeUntil forwards a
    // CheckLocationSettingsResult.Failure to the relay and then ends the stream, so the update
    // never runs after a failed check.
    val updateAvailability = hangoutsManger.checkLocationSettings()
      .map<Result> { it }
      .concatWith(
        // Update user availability if the actions above were successful.
        Observable.just(HangoutsManager.UpdateAvailabilityAction(userId))
          .compose(hangoutsManger.updateHangoutAvailability())
      )
      // This makes sure that the the stream is closed if the availability is not updated.
      // If the chain fails we want to take any failure and forward it to resultRelay.
      .takeUntil(Predicate<Result> { it is HangoutsManager.CheckLocationSettingsResult.Failure })
      // The server's answer arrives on a network thread; the views render the results.
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(resultRelay, throwOnThrowable())

    // Stored only after subscribing, so a cancel that arrives later can find this chain and
    // dispose it.
    availabilityDisposable = updateAvailability
    disposables.add(updateAvailability)
  }

  init {
    // Button enabled, permission unknown, no progress, alert or intent, and the dialog flag
    // restored from Data.
    val startingValue = UiModel(
      true,
      null,
      false,
      data.uiModelparcel.isCompletenessDialogDisplayed,
      null,
      null,
      null,
      false
    )

    // cache and replay the most recent value
    val stateReplayRelay = resultRelay.scan(startingValue, { lastState: UiModel, result: Result ->
      Timber.v("Got result: $result")
      when (result) {
        is ViewAttachedResult -> {
          // Attaching discards any pending settings intent, alert or progress; the dialog flag
          // comes from Data as read when the presenter was built, not from the latest state.
          startingValue
        }
        is OnHangoutNowResult -> {
          lastState.copy(isHangoutButtonEnabled = false)
        }
        is IncompleteProfileResult -> {
          // The button stays enabled while the completeness dialog is shown.
          lastState.copy(isHangoutButtonEnabled = true, isCompletenessDialogDisplayed = true)
        }
        is PermissionRequiredResult -> {
          lastState.copy(
            isHangoutButtonEnabled = false,
            hasPermission = false,
            hasRequestedPermission = false
          )
        }
        is PermissionDeniedResult -> {
          lastState.copy(
            isHangoutButtonEnabled = true,
            hasPermission = false,
            hasRequestedPermission = true,
            alertMessage = AlertMessage(app.getString(R.string.hangout_splash_permission_denied_error))
          )
        }
        is PermissionGrantedResult -> {
          lastState.copy(
            hasPermission = true,
            hasRequestedPermission = true
          )
        }
        is OnCompletenessDialogResult -> {
          lastState.copy(
            isHangoutButtonEnabled = true,
            isCompletenessDialogDisplayed = false
          )
        }
        is HangoutsManager.CheckLocationSettingsResult -> {
          when (result) {
            is HangoutsManager.CheckLocationSettingsResult.InFlight -> {
              lastState.copy(
                isHangoutButtonEnabled = false,
                progressMessage = app.getString(R.string.hangout_splash_retrieving_location)
              )
            }
            is HangoutsManager.CheckLocationSettingsResult.Failure -> {
              // A resolvable error carries a PendingIntent the view can launch to change location
              // settings; OnLocationSettingsResolved or OnLocationSettingsFailure later clears it
              // through LocationIntentResult.
              when (val error = result.error) {
                is ResolvableApiException -> {
                  lastState.copy(
                    isHangoutButtonEnabled = false,
                    progressMessage = null,
                    pendingSettingsIntent = error.resolution
                  )
                }
                else -> {
                  val errorRes = error.logAndGetErrorMessageRes(
                    "HangoutsSplashScreen",
                    R.string.hangout_splash_retrieving_location_error,
                    logClientErrors = true,
                    action = "Error while retrieving location"
                  )

                  // A return of -1 shows no alert, yet the button is still re-enabled and the
                  // progress cleared.
                  val alertMessage = if (errorRes != -1) {
                    AlertMessage(app.getString(errorRes))
                  } else {
                    null
                  }

                  lastState.copy(
                    isHangoutButtonEnabled = true,
                    progressMessage = null,
                    alertMessage = alertMessage
                  )
                }
              }
            }
            is HangoutsManager.CheckLocationSettingsResult.Success -> {
              lastState.copy(progressMessage = null)
            }
          }
        }
        is LocationIntentResult -> {
          lastState.copy(
            isHangoutButtonEnabled = true,
            progressMessage = null,
            pendingSettingsIntent = null
          )
        }
        is HangoutsManager.UpdateAvailabilityResult -> {
          when (result) {
            is HangoutsManager.UpdateAvailabilityResult.InFlight -> {
              // Progress text depends on the operation: UPDATING_AVAILABILITY shows the updating
              // message, any other operation the retrieving-location one.
              lastState.copy(
                isHangoutButtonEnabled = false,
                progressMessage = app.getString(
                  if (result.operation == HangoutsManager.UpdateAvailabilityResult.Operation.UPDATING_AVAILABILITY) R.string.hangout_splash_updating_availability
                  else R.string.hangout_splash_retrieving_location
                )
              )
            }
            is HangoutsManager.UpdateAvailabilityResult.Failure -> {

              val errorRes = result.error.logAndGetErrorMessageRes(
                "HangoutsSplashScreen",
                R.string.hangout_splash_retrieving_location_error,
                logClientErrors = true,
                action = "Error while retrieving location"
              )

              val alertMessage = if (errorRes != -1) {
                AlertMessage(app.getString(errorRes))
              } else {
                null
              }

              lastState.copy(
                isHangoutButtonEnabled = true,
                progressMessage = null,
                alertMessage = alertMessage
              )
            }
            is HangoutsManager.UpdateAvailabilityResult.Success -> {
              // hasUpdatedAvailabilitySuccessfully stays true in every later state until a
              // ViewAttachedResult resets it.
              lastState.copy(
                isHangoutButtonEnabled = true,
                progressMessage = null,
                hasUpdatedAvailabilitySuccessfully = true
              )
            }
          }
        }
        is AlertDisplayedResult -> {
          // The view reports OnAlertDisplayed after showing an alert; clearing it keeps the
          // replayed state from carrying the same alert again.
          lastState.copy(progressMessage = null, alertMessage = null)
        }
        is ProgressCancelledResult -> {
          lastState.copy(isHangoutButtonEnabled = true, progressMessage = null)
        }
        else -> {
          // Throwing inside scan terminates the state stream, so every Result type sent to the
          // relay must have a branch above.
          throw IllegalStateException("Unknown TaskResult $result")
        }
      }
    })
      .doOnNext { newUiModel ->
        data.uiModelparcel.isCompletenessDialogDisplayed = newUiModel.isCompletenessDialogDisplayed
      }
      // Save the state of the UI if pause/resume or orientation change happens
      .replay(1)
      .autoConnect()

    // The scan runs once per result for all subscribers: replay(1) keeps the latest state for
    // views that resubscribe after pause or rotation, and autoConnect subscribes to the relay on
    // the first subscriber and stays connected afterwards.
    stateObservable = stateReplayRelay

    // Route the result of an action that might only be available in the Activity.
    disposables.add(mainPresenter.permissionsResultSubject.subscribe(Consumer { event ->
      if (event.requestCode == PlatformUtils.LOCATION_PERMISSION_REQUEST_CODE) {
        // Only the location permission request code is handled; a grant or a denial is logged and
        // turned into the matching event, and a grant also retries the update.
        val isGranted = PlatformUtils.arePermissionsGranted(event.permissions, event.grantResults)
        if (isGranted) {
          analytics.logSimpleEvent("hangouts_location_permission_yes")
          onEvent(UiEvent.OnPermissionGranted)
        } else {
          analytics.logSimpleEvent("hangouts_location_permission_cancel")
          onEvent(UiEvent.OnPermissionDenied)
        }
      }
    }, throwOnThrowable()))
  }

  /**
   * Results local to this presenter; each is a singleton object matched by type in the scan.
   */
  object ViewAttachedResult : Result()
  object OnHangoutNowResult : Result()
  object IncompleteProfileResult : Result()
  object PermissionRequiredResult : Result()
  object PermissionDeniedResult : Result()
  object PermissionGrantedResult : Result()
  object OnCompletenessDialogResult : Result()
  object LocationIntentResult : Result()
  object ProgressCancelledResult : Result()
}
