/*
 * Adds items in list order within one dispatcher task; an empty list adds nothing.
 */
package com.fentevia.mobile.image_upload

import kotlinx.coroutines.withContext

suspend fun ImageUploadQueue.addAll(items: List<ImageToUpload>) {
  withContext(dispatcher) {
    items.forEach {
      queue.add(it)
    }
  }
}
