/*
 * Runs queued image uploads as a WorkManager coroutine job and reports their progress and outcome
 * through notifications. The init block injects the lateinit fields and fetches the upload service
 * only when the session is authenticated. doWork exits early when the session is unauthenticated
 * or an earlier retryable failure was recorded. Otherwise it promotes itself to the foreground and
 * collects the service's progress flow. Notification 1007 serves as both the foreground
 * placeholder and the live progress display, and it is cancelled whenever doWork returns or
 * throws; 1008 announces completion.
 */
package com.fentevia.mobile.service.upload

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.image_upload.ImageToUpload
import com.fentevia.mobile.image_upload.ImageUploadService
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.NotificationController
import com.fentevia.mobile.ui.MainActivity
import com.fentevia.mobile.ui.util.logThrowable
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class ImageUploadWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

  /**
   * The cast throws ClassCastException if the application object is not a CsApp, so the worker
   * cannot be built in any other app context.
   */
  val csApp = applicationContext as CsApp

  lateinit var csAccount: CsAccount
  lateinit var analytics: Analytics
  lateinit var notificationController: NotificationController

  /**
   * Stays null unless the session was authenticated at construction; doWork only dereferences it
   * after the authentication check.
   */
  var uploadService: ImageUploadService? = null

  val isAuthenticated: Boolean
  init {
    // Service members are injected here also when the user is logged out,
    // but because this worker should not run unless the user is authenticated,
    // the check in doWork() will make it not do anything
    isAuthenticated = (applicationContext as CsApp).injectAuthenticated(this)

    // The Boolean returned by injectAuthenticated decides both which injection path runs and
    // whether doWork does anything.
    if (isAuthenticated) {
      uploadService = csApp.get(ImageUploadService::class.java)
    } else {
      csApp.inject(this)
    }
  }

  override suspend fun getForegroundInfo(): ForegroundInfo {
    return createForegroundInfo()
  }

  override suspend fun doWork(): Result {
    try {
      Timber.d("Uploading Image worker started")

      // Returning success rather than failure or retry ends this run without WorkManager
      // rescheduling it.
      if (!isAuthenticated) {
        Timber.d("Uploading Image worker cancelled due to non authenticated user.")
        return Result.success()
      }

      val bundle = Bundle()
      bundle.putString("name", inputData.getString("name"))
      analytics.logEvent(bundle, "worker_start")

      // A recorded failure blocks every later run until that state is cleared elsewhere; this
      // check happens before the foreground notification is shown.
      if (csAccount.hasUploadPhotoFailed()) {
        Timber.d("Uploading Image worker cancelled due to previous failure.")
        return Result.success()
      }

      // setForeground can throw IllegalStateException when the app may not start a foreground
      // service from the background; the upload then continues as ordinary background work.
      try {
        setForeground(createForegroundInfo())
      } catch (e: IllegalStateException) {
        Timber.w(e, "Failed to set the ongoing notification due to foreground restrictions")
      }

      val service = checkNotNull(uploadService)

      // catch only sees errors from the upstream flow: it logs them, shows a failure notice, and
      // lets the flow complete, so doWork still returns success. Exceptions thrown inside collect
      // are not caught here and leave doWork after the finally block.
      service.startUpload().catch { error ->
        error.logThrowable("ImageUploadWorker", "Failed to upload image", true)
        notificationController.showUploadFailedNotification(hasSourceFile = false)
      }.collect { progress ->
        if (progress.failed) {
          // Only retryable failures set the stored flag, and only for the current account, so
          // non-retryable failures just show the notice and later runs still proceed.
          if (progress.canBeRetried) {
            if (csAccount.isCurrentAccount) {
              csAccount.app.getSharedPreferences(CURRENT_PREFS_NAME, Context.MODE_PRIVATE).edit {
                putBoolean(UPLOAD_PHOTO_FAILED_KEY, true)
              }
            }
          }
          notificationController.showUploadFailedNotification(progress.canBeRetried)
        } else {
          // A positive remaining count means uploads are still running; zero means the image in
          // progress has finished and triggers the completion notice.
          if (progress.totalUploadRemaining > 0) {
            Timber.d("Image upload progress: $progress")
            val notification = notificationController.buildUploadProgressNotification(
                number = progress.totalUploadRemaining,
                max = progress.currentUploadSize.toInt(),
                current = progress.currentUploadIncrement.toInt(),
                waitingForConnectivity = progress.waitingForInternet,
            )
            // Reuses id 1007 from createForegroundInfo, so each update replaces the foreground
            // notification instead of stacking new ones.
            notificationController.notificationManager.notify(1007, notification)
          } else {
            Timber.d("Image uploaded successfully")
            val imageToUpload = progress.imageToUpload
            // Only profile and event photos have a destination screen; any other type throws
            // inside collect, which the upstream catch does not handle.
            val intent = when (imageToUpload) {
              is ImageToUpload.ProfilePhoto -> MainActivity.createProfileIntent(csApp)
              is ImageToUpload.EventPhoto -> MainActivity.createEventIntent(csApp, imageToUpload.eventId)
              else -> throw IllegalStateException("Unknown image type: $imageToUpload")
            }.apply {
              putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "upload_photo_complete")
            }

            // A random request code keeps each PendingIntent distinct, because FLAG_UPDATE_CURRENT
            // would otherwise overwrite the extras of an earlier one with the same code and an
            // equal intent.
            val uniqueInt = notificationController.random.nextInt()
            val notifyIntent = PendingIntent.getActivity(
                notificationController.app,
                uniqueInt,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification: Notification = NotificationCompat.Builder(
                notificationController.app,
                "60_upload_photo"
            ).apply {
              setContentTitle(notificationController.notificationPrefix + notificationController.app.getString(R.string.notification_upload_title))
              setSmallIcon(android.R.drawable.stat_notify_sync)
              setPriority(NotificationCompat.PRIORITY_LOW)
              setCategory(NotificationCompat.CATEGORY_PROGRESS)
              color = notificationController.app.resources.getColor(com.fentevia.mobile.android.R.color.cs_orange)
              setTicker(notificationController.app.getString(R.string.notification_upload_ticker))
              // Auto-cancel removes the notice once tapped, and setOnlyAlertOnce stops repeated
              // posts under id 1008 from alerting again.
              setAutoCancel(true)
              setContentIntent(notifyIntent)
              setContentText(notificationController.app.getString(R.string.notification_upload_complete_text))
              setOnlyAlertOnce(true)
            }.build()

            notificationController.trackNotificationShown(
                reason = "upload_photo_complete",
                channel = "60_upload_photo"
            )
            // Id 1008 differs from 1007, so the completion notice survives the cancel in the
            // finally block.
            notificationController.notificationManager.notify(1008, notification)
          }
        }
      }

      return Result.success()
    } finally {
      // Always remove the progress notification when the work ends
      notificationController.notificationManager.cancel(1007)
    }
  }

  /**
   * Builds an empty progress notification (all zeros, not waiting for connectivity) for id 1007;
   * getForegroundInfo and doWork both use it.
   */
  fun createForegroundInfo(): ForegroundInfo {
    // The three-argument ForegroundInfo with a service type exists from API 29; older devices get
    // the two-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ForegroundInfo(
          1007,
          notificationController.buildUploadProgressNotification(0, 0, 0, false),
          ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
      )
    } else {
      ForegroundInfo(
          1007,
          notificationController.buildUploadProgressNotification(0, 0, 0, false)
      )
    }

  }

  /**
   * Members injector for this worker. The WorkManager binding is requested and resolved but not stored.
   */
  class `$InjectAdapter` : Binding<ImageUploadWorker>(null, "members/" + ImageUploadWorker::class.java.getName(), false, ImageUploadWorker::class.java) {
    var csAccountBinding: Binding<CsAccount>? = null
    var workManagerBinding: Binding<WorkManager>? = null
    var analyticsBinding: Binding<Analytics>? = null
    var notificationControllerBinding: Binding<NotificationController>? = null

    var supertypeBinding: Binding<Any>? = null

    /**
     * Resolves each dependency by its type name through the linker; the casts are unchecked, so a
     * binding of the wrong type only fails when used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      csAccountBinding = linker.requestBinding(
          "com.fentevia.mobile.manager.CsAccount",
          ImageUploadWorker::class.java,
          `$InjectAdapter`::class.java.getClassLoader()
      ) as Binding<CsAccount>?

      workManagerBinding = linker.requestBinding(
          "androidx.work.WorkManager",
          ImageUploadWorker::class.java,
          `$InjectAdapter`::class.java.getClassLoader()
      ) as Binding<WorkManager>?

      analyticsBinding = linker.requestBinding(
          "com.fentevia.mobile.Analytics",
          ImageUploadWorker::class.java,
          `$InjectAdapter`::class.java.getClassLoader()
      ) as Binding<Analytics>?

      notificationControllerBinding = linker.requestBinding(
          "com.fentevia.mobile.manager.NotificationController",
          ImageUploadWorker::class.java,
          `$InjectAdapter`::class.java.getClassLoader()
      ) as Binding<NotificationController>?

      supertypeBinding = linker.requestBinding(
          "members/androidx.work.CoroutineWorker",
          ImageUploadWorker::class.java,
          `$InjectAdapter`::class.java.getClassLoader(),
          false, true
      ) as Binding<Any>?
    }

    /**
     * Lists all five bindings as injected members and none as get bindings; the !! assumes attach
     * has already run.
     */
    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectedBindings: MutableSet<Binding<*>>,
    ) {
      injectedBindings.apply {
        add(csAccountBinding!!)
        add(workManagerBinding!!)
        add(analyticsBinding!!)
        add(notificationControllerBinding!!)
        add(supertypeBinding!!)
      }
    }

    /**
     * Order matters only in that every binding must be attached; supertype members are injected
     * last, after the worker's own fields.
     */
    override fun injectMembers(worker: ImageUploadWorker) {
      worker.csAccount = csAccountBinding!!.get()
      workManagerBinding!!.get()
      worker.analytics = analyticsBinding!!.get()
      worker.notificationController = notificationControllerBinding!!.get()

      supertypeBinding!!.injectMembers(worker)
    }
  }

  companion object {
    /**
     * These must match the preferences file and key that the failure flag is read from, or the
     * early exit in doWork never sees the stored value.
     */
    private const val CURRENT_PREFS_NAME = "sessionPrefsV5"
    private const val UPLOAD_PHOTO_FAILED_KEY = "uploadPhotoFailed"
  }
}
