/*
 * Enqueues a one-off SyncDashboardWorker that waits for a connected network, tagged and uniquely
 * named dashboard-sync; with REPLACE, any unfinished work under that name is cancelled in favour
 * of this request.
 */
package com.fentevia.mobile.service

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import timber.log.Timber

fun WorkManager.scheduleSyncDashboardWorker() {
  Timber.i("Scheduling ${SyncDashboardWorker.TAG} with no delay")
  val networkRequest = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()

  val workRequest = OneTimeWorkRequestBuilder<SyncDashboardWorker>()
      .setConstraints(networkRequest)
      .addTag("dashboard-sync")
      .build()

  enqueueUniqueWork(
      "dashboard-sync",
      ExistingWorkPolicy.REPLACE,
      workRequest
  )
}
