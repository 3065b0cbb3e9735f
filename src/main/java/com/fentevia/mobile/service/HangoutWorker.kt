/*
 * Runs a WorkManager job that reacts to hangout status changes, chosen by the "action" string in
 * its input data. At construction it checks sign-in: when signed in it fetches HangoutManager from
 * the app, otherwise the app injects the worker. When signed out, doWork returns success without
 * doing anything. When signed in, it logs an analytics start event and dispatches on the action:
 * it posts the available notification, refreshes the expiration job, or shows a remaining-time
 * notification. Every normal return is success, so WorkManager does not retry the work.
 */
package com.fentevia.mobile.service

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.manager.HangoutManager
import com.fentevia.mobile.manager.NotificationController
import javax.inject.Inject
import timber.log.Timber

class HangoutWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
  /**
   * Property initialisers and init blocks run in declaration order, so this value is already set
   * when init reads it.
   */
  private val authenticated = (applicationContext as CsApp).injectAuthenticated(this)

  @Inject lateinit var analytics: Analytics
  @Inject lateinit var notificationController: NotificationController

  /**
   * Null when signed out; doWork returns before the checkNotNull below in that case.
   */
  private var hangoutManager: HangoutManager? = null

  init {
    val app = applicationContext as CsApp
    if (authenticated) {
      hangoutManager = app.get(HangoutManager::class.java)
    } else {
      app.inject(this)
    }
  }

  override suspend fun doWork(): Result {
    Timber.d(("Uploading Image worker started"))
    if (!authenticated) {
      Timber.d("Uploading Image worker cancelled due to non authenticated user.")
      return Result.success()
    }
    // The input name becomes the event parameter, for example "hangout-worker" when the work was
    // enqueued by enqueueHangoutWorker.
    val bundle = Bundle()
    bundle.putString("name", inputData.getString("name"))
    analytics.logEvent(bundle, "worker_start")
    // Wraps the input action in an Intent so the branches below can compare intent.action.
    val intent =
      Intent().apply {
        action = inputData.getString("action")
        putExtra(
          "initial_setup",
          false,
        )
      }

    // Throws IllegalStateException if init did not fetch the manager.
    val hangoutManager = checkNotNull(hangoutManager)

    Timber.d("HangoutManager - onHandleIntent: %s", intent)

    // action!! throws when the input has no action, and that fails the work instead of returning
    // success.
    val isActionHangoutAvailabilityChangedIntent =
      intent.action!! == "com.fentevia.mobile.service.hangout.action.availability_changed"
    val notificationController = hangoutManager.notificationController
    val account = hangoutManager.account

    if (isActionHangoutAvailabilityChangedIntent) {
      val status = HangoutManager.isHangoutAvailable(account)
      val initialSetup =
        intent.getBooleanExtra(
          "com.fentevia.mobile.service.hangout.extras.initial_setup",
          false,
        )
      if (status) {
        Timber.d("HangoutService - onAvailable: %b", initialSetup)

        // Read before anything is posted; the !! throws if the account has no user.
        val hangoutStatus = account.user!!.hangoutStatus
        val notificationManager = notificationController.notificationManager
        // Clears notification 10002, then posts 10001 and records it as shown on the
        // 40_hangout_status channel.
        notificationManager.cancel(10002)
        val builder =
          notificationController.createHangoutsBuilder("hangout_available")
        builder.setChannelId("40_hangout_status")
        notificationController.trackNotificationShown(
          "hangout_available",
          "40_hangout_status",
        )
        notificationManager.notify(10001, builder.build())
        // If setupExpirationJob returns false, the status is cleared and the unavailable
        // notification follows the one just posted.
        if (!hangoutManager.setupExpirationJob(hangoutStatus)) {
          account.clearHangoutStatus()
          hangoutManager.updateUnavailableNotification(initialSetup)
        }
      } else {
        hangoutManager.updateUnavailableNotification(initialSetup)
      }
    } else if (intent.action!! == "com.fentevia.mobile.service.hangout.action.expiration_changed") {
      Timber.d("HangoutService - onActionExpirationTimeChanged")
      // Applies the same expiry handling as the available branch, but the unavailable update
      // always gets false as its initial-setup value.
      if (!hangoutManager.setupExpirationJob(account.user!!.hangoutStatus)) {
        account.clearHangoutStatus()
        hangoutManager.updateUnavailableNotification(false)
      }
    } else if (intent.action!! == "com.fentevia.mobile.service.hangout.action.few_minutes_remaining") {
      Timber.d("HangoutService - onActionFewMinutesRemaining")
      // The reminder is posted only while the account reports the hangout as expiring soon, so an
      // outdated trigger shows nothing.
      if (account.isHangoutExpiringSoon()) {
        notificationController.showHangoutRemainingNotification()
      }
    }

    return Result.success()
  }

  /**
   * Supplies the notification WorkManager uses if it runs this work in the foreground. Android 14
   * and later get the short-service type, Android 10 to 13 the data-sync type, and earlier
   * versions id 1011 with no type.
   */
  override suspend fun getForegroundInfo(): ForegroundInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ForegroundInfo(
        1021,
        notificationController.buildSyncStatusNotification(),
        ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE,
      )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ForegroundInfo(
        1021,
        notificationController.buildSyncStatusNotification(),
        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
      )
    } else {
      ForegroundInfo(
        1011,
        notificationController.buildSyncStatusNotification(),
        0,
      )
    }
  }

  companion object
}
