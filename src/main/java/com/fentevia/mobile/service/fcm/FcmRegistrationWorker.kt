/*
 * Runs FCM token registration as a WorkManager job and schedules it. doWork first asks the app to
 * inject the worker, then checks that there is a current account and that the work has not been
 * stopped. Each of these cancellations returns success, so WorkManager does not retry them, and
 * only an exception thrown during registration yields retry. Once injection succeeds, each run is
 * bracketed by start and end analytics events. scheduleRegistration enqueues an immediate one-off
 * run and a 60-day periodic run under separate unique names.
 */
package com.fentevia.mobile.service.fcm

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.ui.util.logThrowable
import com.fentevia.mobile.util.logWorkerEnd
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FcmRegistrationWorker(
  context: Context,
  params: WorkerParameters,
) : Worker(context, params) {

  /**
   * Reading these fields before they are set throws UninitializedPropertyAccessException, so no
   * code before the injection check may use them.
   */
  lateinit var fcmRegistrationManager: FcmRegistrationManager
  lateinit var analytics: Analytics

  override fun doWork(): Result {
    Timber.d("FCM Registration worker started")

    val app = applicationContext as CsApp
    val injected = app.injectAuthenticated(this)
    if (injected) {
      val params = Bundle().apply { putString("name", "fcm-registration") }
      analytics.logEvent(params, "worker_start")
    }
    // This return comes before any use of analytics, so no end event is logged when injection
    // fails.
    if (!injected) {
      Timber.w("FCM Registration cancelled due to non authenticated user.")
      return Result.success()
    }
    val account = app.csAccount
    // A null account, or an isCurrentAccount of false or null, takes this branch, because only
    // true passes.
    if (account?.isCurrentAccount != true) {
      Timber.w("FCM Registration cancelled due to non valid user.")
      val success = Result.success()
      logWorkerEnd(analytics, success, "fcm-registration", "User not valid")
      return success
    }
    // isStopped is checked only once here, before the token fetch, and is not checked again
    // afterwards.
    if (isStopped) {
      Timber.w("FCM Registration worker was stopped.")
      val success = Result.success()
      logWorkerEnd(analytics, success, "fcm-registration", "Was stopped")
      return success
    }

    try {
      fcmRegistrationManager.fetchAndRegisterToken()
      Timber.d("FcmRegistrationWorker succeeded")
      val success = Result.success()
      logWorkerEnd(analytics, success, "fcm-registration", "Registered")
      return success
    } catch (e: Throwable) {
      e.logThrowable(FcmRegistrationWorker::class.java.name, "registering fcm", true)
      val retry = Result.retry()
      // When the exception has no message, the class name is recorded as the reason.
      logWorkerEnd(analytics, retry, "fcm-registration", e.message ?: e.javaClass.name)
      return retry
    }
  }

  companion object
}

/**
 * Schedules [FcmRegistrationWorker] once right away and periodically every 60 days,
 * both requiring a connected network.
 */
fun WorkManager.scheduleRegistration() {
  Timber.i("Scheduling FcmRegistrationWorker with no delay")
  val workRequestConstraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
  val fallback = OneTimeWorkRequest.Builder(FcmRegistrationWorker::class.java)
    .setConstraints(workRequestConstraints)
    .addTag("fcm-registration")
    .build()
  // With KEEP, a pending or running unique work named fcm-registration makes WorkManager drop this
  // request.
  enqueueUniqueWork("fcm-registration", ExistingWorkPolicy.KEEP, fallback)

  val registerWorkRequest = PeriodicWorkRequest.Builder(FcmRegistrationWorker::class.java, 60L, TimeUnit.DAYS)
    .setConstraints(workRequestConstraints)
    .addTag("fcm-registration")
    .build()
  // With KEEP, calling this again leaves an existing periodic schedule unchanged instead of
  // restarting its 60-day period.
  enqueueUniquePeriodicWork("fcm-registration-periodic", ExistingPeriodicWorkPolicy.KEEP, registerWorkRequest)
}
