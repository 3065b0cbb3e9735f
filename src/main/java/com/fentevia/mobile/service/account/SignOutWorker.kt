/*
 * Performs the sign-out as coroutine work and supplies a signing-out notification for when it runs
 * in the foreground. The constructor decides once whether a user is authenticated. If so, it also
 * fetches SignOutManager from the app; otherwise it falls back to plain injection. doWork signs
 * out for the reason given in the input data, and getForegroundInfo chooses a foreground service
 * type by Android version.
 */
package com.fentevia.mobile.service.account

import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
import android.os.Build
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.manager.NotificationController
import com.fentevia.mobile.manager.SignOutManager
import javax.inject.Inject
import timber.log.Timber

private const val NAME = "name"

class SignOutWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var notificationController: NotificationController

  // Only resolved when the user is authenticated, otherwise stays null
  var signOutManager: SignOutManager? = null
  /**
   * Fixed at construction; doWork relies on it being true to know that signOutManager was
   * assigned.
   */
  val authenticated: Boolean

  init {
    val app = applicationContext as CsApp
    authenticated = app.injectAuthenticated(this)
    if (authenticated) {
      signOutManager = app.get(SignOutManager::class.java)
    } else {
      app.inject(this)
    }
  }

  override suspend fun doWork(): Result {
    Timber.d("Migrate worker started")
    if (!authenticated) {
      Timber.d("Uploading Image worker cancelled due to non authenticated user.")
      return Result.success()
    }

    analytics.logEvent(Bundle().apply { putString("name", inputData.getString(NAME)) }, "worker_start")
    // A missing reason throws before the try block, so the exception escapes doWork instead of
    // being turned into success.
    val reason = inputData.getString("reason") ?: throw IllegalArgumentException("No reason provided")
    return try {
      signOutManager!!.signOut(reason)
      Result.success()
    } catch (e: Exception) {
      Timber.e(e, "Error while processing signout service")
      Result.success()
    }
  }

  override suspend fun getForegroundInfo(): ForegroundInfo {
    Build.VERSION.SDK_INT.let {
      return when {
        // API 34 and up use the short-service type, Q through 33 use data sync, and older versions
        // pass no type with a different notification id.
        it >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
          ForegroundInfo(
              1021,
              notificationController.buildSigningOutNotification(),
              FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
          )

        it >= Build.VERSION_CODES.Q ->
          ForegroundInfo(
              1021,
              notificationController.buildSigningOutNotification(),
              FOREGROUND_SERVICE_TYPE_DATA_SYNC
          )

        else ->
          ForegroundInfo(
              1011,
              notificationController.buildSigningOutNotification(),
              0
          )
      }
    }
  }
}
