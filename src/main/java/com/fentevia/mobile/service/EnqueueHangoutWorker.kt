@file:JvmName("HangoutWorkerKt")

package com.fentevia.mobile.service

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import timber.log.Timber

fun WorkManager.enqueueHangoutWorker(
  action: String,
  initialSetup: Boolean,
) {
  Timber.i("Scheduling ImageUploadWorker (hangout-worker)")

  val data = Data.Builder()
  data.c("name", "hangout-worker")
  data.c("action", action)
  // initial_setup is put straight into the builder's map as a Boolean, beside the two strings.
  data.a.put("initial_setup", initialSetup)

  val request =
    OneTimeWorkRequest.Builder(HangoutWorker::class.java)
      .setInputData(data.a())
      .addTag("hangout-worker")
      .setExpedited(
        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST,
      )
      .a()
  // The unique name "hangout-worker" with APPEND_OR_REPLACE chains each new request after pending
  // ones instead of dropping them.
  this.d(
    "hangout-worker",
    ExistingWorkPolicy.APPEND_OR_REPLACE,
    request,
  )
}
