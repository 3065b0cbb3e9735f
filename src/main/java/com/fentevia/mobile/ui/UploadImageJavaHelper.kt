/*
 * Lets Java code receive a Kotlin flow through a callback. Each getStatusUpdate call starts a new
 * collector on the main dispatcher, and that collector passes every uploadStatus value to the
 * listener. Because the scope uses SupervisorJob, one collector failing does not cancel the
 * others.
 */
package com.fentevia.mobile.ui

import com.fentevia.mobile.image_upload.ImageUploadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/*
* Lets Java code observe upload status updates through a listener.
* */
class UploadImageJavaHelper(private val imageUploadService: ImageUploadService) {
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  fun getStatusUpdate(listener: UploadImageListener) {
    scope.launch {
      imageUploadService.uploadStatus.collect { status ->
        listener.onStatusUpdate(status)
      }
    }
  }

  /**
   * As a fun interface, Java callers can pass a lambda.
   */
  fun interface UploadImageListener {
    fun onStatusUpdate(status: ImageUploadService.UploadsStatus)
  }
}
