/*
 * Reports how many uploads are queued, read on the queue's dispatcher.
 */
package com.fentevia.mobile.image_upload

import kotlinx.coroutines.withContext

suspend fun ImageUploadQueue.size(): Int {
  return withContext(dispatcher) {
    queue.size()
  }
}
