/*
 * Enqueues a one-off RemoteConfigWorker that waits for a connected network, as unique work named
 * remote-config-fetch; with KEEP, a call while that work is unfinished keeps the existing request
 * and drops this one.
 */
package com.fentevia.mobile.service

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import timber.log.Timber

fun WorkManager.scheduleRemoteConfigWorker() {
  Timber.i("Scheduling ${RemoteConfigWorker.TAG} with no delay")
  val networkRequest = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()

  val workRequest = OneTimeWorkRequestBuilder<RemoteConfigWorker>()
      .setConstraints(networkRequest)
      .build()

  enqueueUniqueWork(
      "remote-config-fetch",
      ExistingWorkPolicy.KEEP,
      workRequest
  )
}
