/*
 * Enqueues the image upload worker as unique one-time work named "image-upload", with the same
 * string as its tag and input name, and asks for expedited execution.
 */
@file:JvmName("ImageUploadWorkerKt")

package com.fentevia.mobile.service.upload

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import timber.log.Timber

fun WorkManager.scheduleImageUpload() {
  val tag = "image-upload"
  Timber.i("Scheduling ImageUploadWorker ($tag)")

  val data: Data = Data.Builder()
      .putString("name", tag)
      .build()

  val imageUploadWorkRequest = OneTimeWorkRequestBuilder<ImageUploadWorker>()
      .setInputData(data)
      .addTag(tag)
      .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
      .build()

  // APPEND_OR_REPLACE chains this request after pending work of the same name, or replaces that
  // chain if it has failed or been cancelled.
  this.enqueueUniqueWork(
      tag,
      ExistingWorkPolicy.APPEND_OR_REPLACE,
      imageUploadWorkRequest
  )
}
