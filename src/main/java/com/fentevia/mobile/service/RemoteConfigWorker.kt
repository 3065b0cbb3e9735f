/*
 * Fetches remote config in a blocking WorkManager job and turns the outcome into a Result,
 * reporting a worker_start event and a logWorkerEnd event under the name remote-config-fetch.
 * Injection happens at the start of doWork, so nothing may read the fields earlier. A completed,
 * interrupted or throttled fetch ends in success. A timeout, an IOException cause, UNAVAILABLE or
 * TOO_MANY_REQUESTS, or an unmatched error retries, and BAD_CONFIG fails.
 */
package com.fentevia.mobile.service

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.findCause
import com.fentevia.mobile.hasCause
import com.fentevia.mobile.ui.util.RemoteConfigManager
import com.fentevia.mobile.util.logWorkerEnd
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class RemoteConfigWorker(
  context: Context,
  params: WorkerParameters
) : Worker(context, params) {

  @Inject lateinit var remoteConfigManager: RemoteConfigManager
  @Inject lateinit var analytics: Analytics

  companion object {
    const val TAG = "RemoteConfigWorker"
  }

  override fun doWork(): Result {
    Timber.d("$TAG started")
    (applicationContext as CsApp).inject(this)

    Bundle().apply {
      putString("name", "remote-config-fetch")
      analytics.logEvent(this, "worker_start")
    }

    // A stop requested before the fetch skips it and returns success, so the run is not
    // rescheduled.
    if (isStopped) {
      Timber.d("$TAG was stopped")
      return Result.success().also {
        logWorkerEnd(analytics, it, "remote-config-fetch", "Was stopped")
      }
    } else {
      var status = "Successful fetch"
      try {
        // blockingAwait waits at most one minute and returns false on timeout; an error from the
        // fetch is thrown instead and sorted by cause in the catch below.
        val success = remoteConfigManager.fetchRemoteConfig().blockingAwait(1, TimeUnit.MINUTES)
        if (!success) {
          Timber.w("Firebase fetch timed out")
          return Result.Retry().also {
            logWorkerEnd(analytics, it, "remote-config-fetch", "Fetch timed out")
          }
        }
      } catch (e: Throwable) {
        // Interruption and throttling are not errors here: they only change the status string that
        // is reported when control falls through to success.
        if (e.hasCause(InterruptedException::class.java)) {
          Timber.w(e, "Firebase fetch interrupted")
          status = "Fetch interrupted"
        } else if (e.hasCause(IOException::class.java)) {
          Timber.w(e, "Error while fetching remote config.")
          return Result.Retry().also {
            logWorkerEnd(analytics, it, "remote-config-fetch", e.message ?: e::class.java.name)
          }
        } else if (e.hasCause(FirebaseInstallationsException::class.java)) {
          // The cast result is dereferenced with !!, relying on hasCause having matched the same
          // class just above.
          val exception = e.findCause(FirebaseInstallationsException::class.java) as FirebaseInstallationsException?
          when (exception!!.status) {
            // BAD_CONFIG is the only branch that returns failure, so WorkManager stops rather than
            // retrying.
            FirebaseInstallationsException.Status.BAD_CONFIG -> {
              Timber.e(e, "RemoteConfig return BAD_CONFIG")
              return Result.failure().also {
                logWorkerEnd(analytics, it, "remote-config-fetch", status)
              }
            }
            FirebaseInstallationsException.Status.UNAVAILABLE,
            FirebaseInstallationsException.Status.TOO_MANY_REQUESTS -> {
              Timber.w(e, "Error while fetching remote config. ${exception.status}")
              return Result.Retry().also {
                logWorkerEnd(analytics, it, "remote-config-fetch", e.message ?: e::class.java.name)
              }
            }
          }
        } else if (e.hasCause(FirebaseRemoteConfigFetchThrottledException::class.java)) {
          Timber.w(e, "Firebase fetch throttled")
          status = "Fetch throttled"
        } else {
          Timber.e(e, "Error while fetching remote config.")
          return Result.Retry().also {
            logWorkerEnd(analytics, it, "remote-config-fetch", e.message ?: e::class.java.name)
          }
        }
      }

      Timber.d("$TAG $status")
      return Result.success().also {
        logWorkerEnd(analytics, it, "remote-config-fetch", status)
      }
    }
  }
}
