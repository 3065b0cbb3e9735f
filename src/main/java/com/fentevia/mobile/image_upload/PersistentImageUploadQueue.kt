/*
 * Wraps a tape2 object queue so that every suspend call runs on a dispatcher limited to one task
 * at a time, which serializes clear, size, add, peek and remove across callers.
 */
package com.fentevia.mobile.image_upload

import com.squareup.tape2.ObjectQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext

@OptIn(ExperimentalCoroutinesApi::class)
class PersistentImageUploadQueue(
  private val queue: ObjectQueue<ImageToUpload>,
) {
  // Parallelism of 1 keeps queue operations from running concurrently
  private val dispatcher = Dispatchers.Default.limitedParallelism(parallelism = 1)

  suspend fun clear() = withContext(dispatcher) {
    queue.clear()
  }

  suspend fun size() = withContext(dispatcher) {
    queue.size()
  }

  suspend fun add(entry: ImageToUpload) = withContext(dispatcher) {
    queue.add(entry)
  }

  /**
   * The loop never suspends, so no other queue call can run between these adds.
   */
  suspend fun addAll(entries: List<ImageToUpload>) = withContext(dispatcher) {
    entries.forEach {
      queue.add(it)
    }
  }

  /**
   * Reads the head without removing it, so the entry stays queued until remove is called.
   */
  suspend fun peek() = withContext(dispatcher) {
    queue.peek()
  }

  suspend fun remove() = withContext(dispatcher) {
    queue.remove()
  }
}
