/*
 * Handles the upload-cancel intents sent to this started service. Each start command first checks
 * sign-in. It then works on an IO coroutine and either clears both image queues or clears the
 * failure state and reschedules the upload, and finally stops itself for that start id. A start
 * while signed out only clears the queues. The coroutine scope lasts as long as the service and is
 * cancelled in onDestroy, so any work still running at that point is dropped.
 */
package com.fentevia.mobile.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.work.WorkManager
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.image_upload.ImageQueueProvider
import com.fentevia.mobile.image_upload.PersistentImageQueueProvider
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.NotificationController
import com.fentevia.mobile.service.upload.scheduleImageUpload
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class HandleImageActionService : Service() {
  private val scope = CoroutineScope(Dispatchers.IO)

  @Inject lateinit var workManager: WorkManager

  @Inject lateinit var imageQueueProvider: ImageQueueProvider

  @Inject lateinit var persistentImageQueueProvider: PersistentImageQueueProvider

  @Inject lateinit var csAccount: CsAccount

  @Inject lateinit var notificationController: NotificationController

  override fun onDestroy() {
    super.onDestroy()
    scope.cancel()
  }

  override fun onStartCommand(
    intent: Intent,
    flags: Int,
    startId: Int,
  ): Int {
    Timber.d("HandleImageActionService - onCreate:")
    // The later branches read the injected fields, so this call must come before them.
    val isAuthenticated = (applicationContext as CsApp).injectAuthenticated(this)

    if (!isAuthenticated) {
      // Not signed in: drop everything still queued for upload
      scope.launch {
        clearQueues()
        // stopSelf(startId) stops the service only when this is the most recent start, so an
        // intent delivered in the meantime keeps it running.
        stopSelf(startId)
      }
      // START_REDELIVER_INTENT has the system deliver this intent again if the process dies before
      // stopSelf.
      return START_REDELIVER_INTENT
    }

    Timber.d("HandleImageActionService - onStartCommand: %s", intent)

    scope.launch {
      // An unrecognised or null action matches neither branch and goes straight to stopSelf.
      when (intent.action) {
        "com.fentevia.mobile.android.action.CANCEL_UPLOAD" -> {
          Timber.d("HandleImageActionService - ACTION_CANCEL_UPLOAD")
          notificationController.notificationManager.cancel(1009)
          workManager.cancelUniqueWork("image-upload")
          // The uploadPhotoFailed flag is removed only when csAccount is the current account;
          // otherwise the preferences are left as they are.
          csAccount.takeIf { it.isCurrentAccount }
            ?.apply {
              app
                .getSharedPreferences("sessionPrefsV5", MODE_PRIVATE)
                .edit()
                .remove("uploadPhotoFailed")
                .apply()
            }
          // Cancel clears the queued images, but retry keeps them and schedules the upload again.
          clearQueues()
        }
        "com.fentevia.mobile.android.action.CANCEL_RETRY" -> {
          Timber.d("HandleImageActionService - ACTION_CANCEL_RETRY")
          notificationController.notificationManager.cancel(1009)
          csAccount.takeIf { it.isCurrentAccount }?.apply {
            app
              .getSharedPreferences("sessionPrefsV5", MODE_PRIVATE)
              .edit()
              .remove("uploadPhotoFailed")
              .apply()
          }
          workManager.scheduleImageUpload()
        }
      }
      stopSelf(startId)
    }

    return START_REDELIVER_INTENT
  }

  /**
   * Each queue is cleared on its own: an IOException from the first is logged and the second is
   * still cleared. Other exception types are not caught here.
   */
  private suspend fun clearQueues() {
    try {
      imageQueueProvider.getQueue().clear()
    } catch (e: IOException) {
      Timber.e(e, "Unable to clear image queue")
    }
    try {
      persistentImageQueueProvider.getQueue().clear()
    } catch (e: IOException) {
      Timber.e(e, "Unable to clear persistent image queue")
    }
  }

  /**
   * The service is started only, never bound, so it returns no binder.
   */
  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  companion object {
    const val NO_FLAGS = 0
    /**
     * Builds an explicit Intent whose action selects the cancel-upload branch of onStartCommand.
     */
    fun createCancelUploadIntent(context: CsApp): Intent {
      val intent = Intent(context, HandleImageActionService::class.java)
      intent.action = "com.fentevia.mobile.android.action.CANCEL_UPLOAD"
      return intent
    }
  }
}
