/*
 * Removes the head entry, the same one peek returns, on the queue's dispatcher.
 */
package com.fentevia.mobile.image_upload

import kotlinx.coroutines.withContext

suspend fun ImageUploadQueue.remove() {
  return withContext(dispatcher) {
    queue.remove()
  }
}
