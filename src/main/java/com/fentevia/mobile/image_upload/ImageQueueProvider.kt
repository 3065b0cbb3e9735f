/*
 * Lazily builds one ImageUploadQueue backed by a tape2 file in the app's files directory, with
 * entries encoded through a Moshi converter. getQueue returns the cached queue if there is one,
 * and otherwise checks it again under a mutex on the IO dispatcher, so concurrent first callers
 * share one instance. On an IOException the file is deleted and reopened once, and a second
 * failure yields an in-memory queue.
 */
package com.fentevia.mobile.image_upload

import android.content.Context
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

class ImageQueueProvider(
  context: CsApp,
  private val moshi: Moshi,
) {

  private val context: Context = context
  private val queueFileName = "image_to_uploads_queue"
  private var queue: ImageUploadQueue? = null
  private val mutex = Mutex()

  internal suspend fun getQueue(): ImageUploadQueue {
    queue?.let { return it }
    return withContext(Dispatchers.IO) {
      mutex.withLock {
        // it may have been initialised while we were waiting for the lock
        queue?.let { return@withContext it }

        queue = withContext(Dispatchers.IO) {
          val queueFile = File(context.filesDir, queueFileName)
          try {
            ImageUploadQueue(
              ObjectQueue.create(QueueFile.Builder(queueFile).build(),
                MoshiConverter(moshi))
            )
          } catch (e: IOException) {
            Timber.e(e, "Unable to create file queue. Deleting queue file")
            // Deleting discards any entries still pending in an unreadable file, in exchange for a
            // usable queue.
            queueFile.delete()
            try {
              ImageUploadQueue(
                ObjectQueue.create(QueueFile.Builder(queueFile).build(),
                  MoshiConverter(moshi))
              )
            } catch (retryException: IOException) {
              Timber.e(RuntimeException("Unable to create file queue. ", retryException), "Error while Creating File Object queue")
              // Fall back to an in-memory queue
              ImageUploadQueue(ObjectQueue.createInMemory<ImageToUpload>())
            }
          }
        }

        queue!!
      }
    }
  }
}
