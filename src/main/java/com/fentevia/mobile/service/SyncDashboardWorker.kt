/*
 * Reloads the dashboard in a blocking WorkManager job for an authenticated member and turns the
 * outcome into a Result, reporting worker_start and a logWorkerEnd event named dashboard-sync.
 * Injection goes through injectAuthenticated. Unauthenticated users, non-members and stopped work
 * all end in success without loading. Errors carrying an ApiException retry or fail by status
 * code, and any other error retries.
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
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.ui.util.logThrowable
import com.fentevia.mobile.util.logWorkerEnd
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import javax.inject.Inject
import timber.log.Timber

class SyncDashboardWorker(
  context: Context,
  params: WorkerParameters
) : Worker(context, params) {

  @Inject lateinit var syncDashboardManager: DashboardManager
  @Inject lateinit var analytics: Analytics

  companion object {
    const val TAG = "SyncDashboardWorker"
  }

  override fun doWork(): Result {
    Timber.d("$TAG started")

    val app = applicationContext as CsApp
    // analytics is read only after injectAuthenticated returns true, and the unauthenticated
    // return below logs nothing to it, since the lateinit field may not be set on that path.
    val injected = app.injectAuthenticated(this)
    if (injected) {
      Bundle().apply {
        putString("name", "dashboard-sync")
        analytics.logEvent(this, "worker_start")
      }
    }

    if (!injected) {
      Timber.w("Sync Dashboard cancelled due to non authenticated user.")
      return Result.success()
    }

    val csAccount = app.csAccount
    // A null csAccount is handled like a non-member.
    if (csAccount == null || !csAccount.isMember2) {
      Timber.w("Sync Dashboard cancelled due to non-member user.")
      return Result.success().also {
        logWorkerEnd(analytics, it, "dashboard-sync", "Not a member")
      }
    }

    if (isStopped) {
      Timber.d("Sync Dashboard worker was stopped")
      return Result.success().also {
        logWorkerEnd(analytics, it, "dashboard-sync", "Was stopped")
      }
    } else {
      try {
        Timber.d("Getting latest dashboard.")
        // Blocks the worker thread until the dashboard load finishes.
        syncDashboardManager.loadDashboard(true, true, false).blockingSubscribe()
      } catch (e: Throwable) {
        if (e.hasCause(ApiException::class.java)) {
          val googleApiException = e.findCause(ApiException::class.java) as ApiException?
          val statusMessage = CommonStatusCodes.getStatusCodeString(
              googleApiException!!.statusCode)
          Timber.e(
              e,
              "SyncDashboardWorker - syncing dashboard: %s",
              statusMessage)
          // API_NOT_CONNECTED, CANCELED, INTERRUPTED, TIMEOUT and NETWORK_ERROR retry, and any
          // other status code fails, ending the work. Both branches return, so an error with an
          // ApiException cause never reaches the generic retry below.
          return when (googleApiException.statusCode) {
            CommonStatusCodes.API_NOT_CONNECTED,
            CommonStatusCodes.CANCELED,
            CommonStatusCodes.INTERRUPTED,
            CommonStatusCodes.TIMEOUT,
            CommonStatusCodes.NETWORK_ERROR -> {
              Result.retry().also {
                logWorkerEnd(analytics, it, "dashboard-sync", "ApiException: $statusMessage")
              }
            }
            else -> {
              Result.failure().also {
                logWorkerEnd(analytics, it, "dashboard-sync", "ApiException: $statusMessage")
              }
            }
          }
        }
        // Reached only when hasCause finds no ApiException; such errors are logged through
        // logThrowable and always retried.
        e.logThrowable(SyncDashboardWorker::class.java.name, "getting dashboard.", true)
        return Result.retry().also {
          logWorkerEnd(analytics, it, "dashboard-sync", e.message ?: e::class.java.name)
        }
      }

      Timber.d("$TAG succeeded")
      return Result.success().also {
        logWorkerEnd(analytics, it, "dashboard-sync", "Synced")
      }
    }
  }
}
