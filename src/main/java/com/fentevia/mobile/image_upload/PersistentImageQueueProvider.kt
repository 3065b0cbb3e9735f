/*
 * Lazily opens one PersistentImageUploadQueue backed by a tape2 file in the app's files directory
 * and caches it. getQueue returns the cached queue without locking; otherwise it moves to the IO
 * dispatcher and takes the mutex, rechecking the field so concurrent first callers build only one
 * queue. Failure to open the file leads to one delete-and-retry, then an in-memory queue whose
 * entries do not survive restart.
 */
package com.fentevia.mobile.image_upload

import com.fentevia.mobile.CsApp
import com.squareup.moshi.Moshi
import com.squareup.tape2.ObjectQueue
import com.squareup.tape2.QueueFile
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class PersistentImageQueueProvider(
  private val context: CsApp,
  private val moshi: Moshi) {

  private val queueFileName = "persistent_image_to_uploads_queue"
  private val mutex = Mutex()

  /**
   * Null until the first getQueue builds it; written only while holding the mutex.
   */
  private var queue: PersistentImageUploadQueue? = null

  suspend fun getQueue(): PersistentImageUploadQueue {
    val q = queue
    return q ?: withContext(Dispatchers.IO) {
      mutex.withLock {
        queue ?: run {
          val newQueue = withContext(Dispatchers.IO) {
            val logDir = File(context.filesDir, queueFileName)
            try {
              PersistentImageUploadQueue(ObjectQueue.create(QueueFile.Builder(logDir).build(),
                  MoshiConverter(moshi)))
            } catch (e: IOException) {
              Timber.e(e, "Unable to create file queue. Deleting queue file")
              // Deleting discards whatever entries the unreadable file held.
              logDir.delete()
              try {
                PersistentImageUploadQueue(ObjectQueue.create(QueueFile.Builder(logDir).build(),
                    MoshiConverter(moshi)))
              } catch (retryError: IOException) {
                // Falls back to a non-persistent queue when the file queue cannot be recreated
                Timber.e(RuntimeException("Unable to create file queue. ", retryError),
                    "Error while Creating File Object queue")
                PersistentImageUploadQueue(ObjectQueue.createInMemory())
              }
            }
          }
          queue = newQueue
          newQueue
        }
      }
    }
  }
}
