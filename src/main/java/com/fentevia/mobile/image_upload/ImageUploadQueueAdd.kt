/*
 * Appends one upload to the queue on the queue's one-at-a-time dispatcher.
 */
package com.fentevia.mobile.image_upload

import kotlinx.coroutines.withContext

suspend fun ImageUploadQueue.add(upload: ImageToUpload) {
  withContext(dispatcher) {
    queue.add(upload)
  }
}
