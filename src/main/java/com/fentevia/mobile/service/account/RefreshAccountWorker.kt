/*
 * Refreshes the signed-in user's data through MembersManager as background work and reports each
 * outcome to analytics. scheduleRefresh enqueues the worker as unique one-time work under a
 * caller-chosen name, and passes that name in the input data so analytics events can be tagged
 * with it. doWork returns early for an unauthenticated user, a missing or non-current account, or
 * a stopped worker. Otherwise it blocks on the user fetch and maps any error to retry or failure
 * through mapErrorToResult.
 */
package com.fentevia.mobile.service.account

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fentevia.api.util.ApiHttpException
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.hasCause
import com.fentevia.mobile.manager.MembersManager
import com.fentevia.mobile.manager.TaskResult
import com.fentevia.mobile.util.logWorkerEnd
import io.reactivex.Observable
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Input-data key for the schedule name: scheduleRefresh writes it, and doWork reads it for every
 * analytics event.
 */
private const val NAME = "name"

class RefreshAccountWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
  @Inject lateinit var membersManager: MembersManager
  @Inject lateinit var analytics: Analytics

  override fun doWork(): Result {
    Timber.d("RefreshAccountWorker started")
    val app = applicationContext as CsApp
    // The injected fields are only used on paths where this call returned true, so any use of
    // analytics must stay after the unauthenticated return below.
    val authenticated = app.injectAuthenticated(this)
    if (authenticated) {
      val bundle = Bundle().apply { putString("name", inputData.getString(NAME)) }
      analytics.logEvent(bundle, "worker_start")
    }

    if (!authenticated) {
      Timber.d("Refreshing account cancelled due to non authenticated user.")
      // Reported as success so that WorkManager does not retry a refresh that has no user, and no
      // end event is logged on this path.
      return Result.success()
    }

    val csAccount = app.csAccount
    if (csAccount == null || !csAccount.isCurrentAccount) {
      Timber.w("No CsAccount associated")
      return Result.success().also { logWorkerEnd(analytics, it, inputData.getString(NAME), "Account invalid") }
    }

    if (isStopped) {
      Timber.d("RefreshAccountWorker was stopped")
      return Result.success().also { logWorkerEnd(analytics, it, inputData.getString(NAME), "Was stopped") }
    }

    // blockingFirst holds this worker thread until the transformer emits a settled result. If the
    // stream errors or ends without one, blockingFirst throws, and the catch maps that exception
    // just like a result error.
    return try {
      // Blocks until the first result that is no longer in flight
      Observable.just(MembersManager.GetMyUserAction.create(csAccount.userId))
          .compose(membersManager.getMyUserTransformer())
          .filter { it.status != TaskResult.Status.IN_FLIGHT }.blockingFirst().let {
            val error = it.error
            if (error == null) {
              Timber.d("RefreshAccountWorker getUser: ${it.status}")
              Result.success().also { result -> logWorkerEnd(analytics, result, inputData.getString(NAME), "Refreshed") }
            } else {
              mapErrorToResult(error).also { result -> logWorkerEnd(analytics, result, inputData.getString(NAME), error.message ?: error::class.java.name) }
            }
          }
    } catch (e: Throwable) {
      mapErrorToResult(e).also { logWorkerEnd(analytics, it, inputData.getString(NAME), e.message ?: e::class.java.name) }
    }
  }

  // API and network errors are retried, anything else fails the work
  private fun mapErrorToResult(e: Throwable): Result {
    Timber.e(e, "Error while refreshing account.")
    return if (e.hasCause(ApiHttpException::class.java) || e.hasCause(IOException::class.java)) {
      Result.retry()
    } else {
      Result.failure()
    }
  }
}

/**
 * Enqueues one delayed refresh that waits for a connected network. With REPLACE, a second call
 * under the same name cancels the pending request and restarts the delay. For example, two calls
 * five minutes apart, each with a ten-minute delay, produce a single run ten minutes after the
 * second call. Different names queue independent refreshes.
 */
fun scheduleRefresh(workManager: WorkManager, name: String, duration: Long, timeUnit: TimeUnit) {
  Timber.i("Scheduling AccountRefreshWorker ($name) with delay: $duration $timeUnit")

  val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()

  val inputData = workDataOf(NAME to name)
  val workRequest = OneTimeWorkRequestBuilder<RefreshAccountWorker>()
      .setConstraints(constraints)
      .setInitialDelay(duration, timeUnit)
      .setInputData(inputData)
      .build()
  workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, workRequest)
}
