/*
 * Builds one expedited request for MigrateWorker, with its name and action in the input data, and
 * enqueues it as unique work named "migrate-worker".
 */
package com.fentevia.mobile.service

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import timber.log.Timber

/** Enqueues the one-time clean-up of 1.X data ("migrateFrom1X") that [MigrateWorker] runs. */
fun WorkManager.scheduleMigrateWorker() {
  Timber.i("Scheduling MigrateWorker (migrate-worker)")
  val inputData = Data.Builder()
      .putString("name", "migrate-worker")
      .putString("action", "migrateFrom1X")
      .build()
  val workRequest = OneTimeWorkRequestBuilder<MigrateWorker>()
      .setInputData(inputData)
      .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
      .build()
  // KEEP drops this request while a "migrate-worker" is still pending or running, so repeated
  // calls never queue a second clean-up.
  enqueueUniqueWork("migrate-worker", ExistingWorkPolicy.KEEP, workRequest)
}
