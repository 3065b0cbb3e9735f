/*
 * Returns the head upload without removing it, or null when the queue is empty.
 */
package com.fentevia.mobile.image_upload

import kotlinx.coroutines.withContext

suspend fun ImageUploadQueue.peek(): ImageToUpload? {
  return withContext(dispatcher) {
    queue.peek()
  }
}
