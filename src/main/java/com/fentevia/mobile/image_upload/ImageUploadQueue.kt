/*
 * Holds an ObjectQueue of uploads and a dispatcher that runs one task at a time; clear and the
 * queue extensions run their queue calls on it, so those calls never overlap.
 */
package com.fentevia.mobile.image_upload

import com.squareup.tape2.ObjectQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageUploadQueue(
  val queue: ObjectQueue<ImageToUpload>
) {
  // Serialize access to the queue
  val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

  suspend fun clear() {
    withContext(dispatcher) {
      queue.clear()
    }
  }

}
