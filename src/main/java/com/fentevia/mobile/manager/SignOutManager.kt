/*
 * Ends a signed-in session on the device. signOut maps a reason string to a Cause and a short
 * analytics label, and performSignOut then clears preferences, user scope, alarms, queued work,
 * notifications, stored conversations, accounts, cookies and caches in a fixed order. The app is
 * told that signing out has started before any clearing begins, and that it has ended from a
 * finally block. scheduleSignOutWorker instead hands the work to SignOutWorker through
 * WorkManager, passing the reason as input data. Every collaborator is an injected lateinit field,
 * so the instance must be injected before either sign-out path runs.
 */
package com.fentevia.mobile.manager

import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager as WebCookieManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.CsApp.ApplicationSigningOutStateChange
import com.fentevia.mobile.CsApp.ApplicationSigningOutStateChange.Cause
import com.fentevia.mobile.data.AccountUtils
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.HttpImageCache
import com.fentevia.mobile.data.HttpUserCache
import com.fentevia.mobile.data.ObjectDiskLruCache
import com.fentevia.mobile.data.inbox.ConversationsDataContract
import com.fentevia.mobile.image_upload.ImageQueueProvider
import com.fentevia.mobile.image_upload.PersistentImageQueueProvider
import com.fentevia.mobile.image_upload.clearAsFuture
import com.fentevia.mobile.service.account.SignOutWorker
import com.fentevia.mobile.service.alarm.EventAlarmManager
import io.branch.referral.Branch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.io.IOException
import java.net.CookieManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SignOutManager {

  companion object {

    /**
     * Enqueues the unique sign out worker.
     *
     * @param workManager the work manager to enqueue the worker with.
     * @param reason why the sign out was requested, passed to the worker as input.
     */
    @JvmStatic
    fun scheduleSignOutWorker(workManager: WorkManager, reason: String) {
      Timber.i("Scheduling SignOutWorker (signout-worker)")
      val inputData = Data.Builder()
          .putString("name", "signout-worker")
          .putString("reason", reason)
          .build()
      // The request is expedited when quota allows. When the app is out of expedited quota, it
      // still runs as ordinary work instead of being dropped.
      val signOutWorker = OneTimeWorkRequest.Builder(SignOutWorker::class.java)
          .setInputData(inputData)
          .addTag("signout-worker")
          .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
          .build()
      // The unique name keeps a single sign-out chain. APPEND_OR_REPLACE queues this request after
      // an unfinished one, and replaces the chain if the earlier work has already failed or been
      // cancelled.
      workManager.enqueueUniqueWork(
          "signout-worker",
          ExistingWorkPolicy.APPEND_OR_REPLACE,
          signOutWorker
      )
    }
  }

  @Inject lateinit var app: CsApp
  @Inject lateinit var syncManager: SyncManager
  @Inject lateinit var cookieManager: CookieManager
  @Inject lateinit var webCookieManager: WebCookieManager
  @Inject lateinit var accountManager: AccountManager
  @Inject lateinit var objectDiskLruCache: ObjectDiskLruCache
  @Inject @HttpUserCache
  lateinit var userHttpCacheHolder: HttpCacheHolder
  @Inject @HttpImageCache lateinit var imageHttpCacheHolder: HttpCacheHolder
  @Inject lateinit var notificationController: NotificationController
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var csAccount: CsAccount
  @Inject lateinit var inboxObserver: InboxObserver
  @Inject lateinit var eventAlarmManager: EventAlarmManager
  @Inject lateinit var workManager: WorkManager
  @Inject lateinit var branch: Branch
  @Inject lateinit var imageQueueProvider: ImageQueueProvider
  @Inject lateinit var persistentImageQueueProvider: PersistentImageQueueProvider

  /**
   * Signs the user out for the given reason.
   *
   * @param reason - the reason to sign out.
   */
  @Synchronized
  fun signOut(
    reason: String
  ) {
    // Only the five listed reasons do anything; any other string returns silently. Exceptions are
    // logged and swallowed, so callers never see a failure. @Synchronized keeps two signOut calls
    // from clearing state at the same time.
    try {
      when (reason) {
        "application_killed" -> {
          performSignOut(Cause.APPLICATION_KILLED, "killed")
        }
        "user_requested" -> performSignOut(
            Cause.USER_REQUESTED_SIGN_OUT,
            "manual"
        )
        "session_expired" -> {
          Timber.w("Session expired")
          performSignOut(Cause.SESSION_EXPIRED, "session_expired")
          // Logged only after performSignOut returns normally; if clearing throws, control jumps
          // to the catch and this event is skipped.
          analytics.logSimpleEvent("session_expired")
        }
        "migration" -> {
          performSignOut(Cause.APP_MIGRATION, "migration")
        }
        "account_reconciliation" -> {
          performSignOut(Cause.SESSION_RECONCILIATION, "account_reconciliation")
        }
      }
    } catch (e: Exception) {
      Timber.e(e, "Error while processing signout service")
    }
  }

  /**
   * Unlike signOut, this method is not synchronized and lets exceptions propagate. The try/finally
   * below only guarantees the matching end-of-sign-out notification.
   */
  fun performSignOut(cause: Cause, reason: String) {
    Timber.d("Signing out: %s due to %s", csAccount.publicName, cause)
    val bundle = Bundle(1)
    bundle.putString("reason", reason)
    analytics.logEvent(bundle, "signing_out")
    val signingOutStart = ApplicationSigningOutStateChange(cause, true)
    // Sent before any clearing, so listeners can react while the session is being torn down. It is
    // paired with signingOutEnd in the finally block.
    app.triggerApplicationSignOutStateChange(signingOutStart)
    try {
      Timber.d("Clearing Account Data")
      val context: Context = app
      // Clear user preferences
      Timber.d("deleting all user account preferences.")
      context.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE).edit().clear().apply()
      context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit().clear().apply()
      // Runs on the main thread and blocks until it is done.
      Observable.fromCallable { app.resetUserScope() }
          .subscribeOn(AndroidSchedulers.mainThread())
          .blockingSubscribe()
      Timber.d("Cancelling ongoing work.")
      // Holds the eventAlarmManager lock while iterating its alarms. The tag and the hashCode of
      // the event id must match those used when the reminder was posted, and the rebuilt
      // PendingIntent must match the scheduled one, or the reminder stays active.
      synchronized(eventAlarmManager) {
        for (event in eventAlarmManager.alarms) {
          val controller = eventAlarmManager.notificationController
          Timber.d("Cancel Event Reminder ")
          controller.notificationManager.cancel("event_reminder", event.id.hashCode())
          eventAlarmManager.alarmManager.cancel(eventAlarmManager.createPendingIntent(event))
        }
      }
      Timber.i("Canceling FcmRegistrationWorker")
      workManager.cancelAllWorkByTag("fcm-registration")
      Timber.i("Canceling SyncDashboardWorker")
      workManager.cancelAllWorkByTag("dashboard-sync")
      // Sets the shared syncInProgress flag to true, so any code that checks it treats a sync as
      // already running.
      syncManager.syncInProgress.set(true)
      csAccount.cancelJobs()
      inboxObserver.postObserverUpdate(false)
      workManager.cancelAllWorkByTag("image-upload")
      // These queue clears finish asynchronously. Sign-out does not wait for them, and a failure
      // is only logged.
      imageQueueProvider.clearAsFuture().handle { _, error -> error?.let { Timber.e(it) } }
      persistentImageQueueProvider.clearAsFuture().handle { _, error -> error?.let { Timber.e(it) } }
      Timber.d("Cancelling all System Notifications")
      notificationController.notificationManager.cancelAll()
      Timber.d("Clearing current user info")
      // Read before the account is removed below, and passed as the selection string of the
      // conversation delete.
      val signedOutUserId = csAccount.userId
      // Delete the user's stored conversation data.
      app.contentResolver.delete(ConversationsDataContract.baseUri, signedOutUserId, null)
      // Unregister current account
      AccountUtils.removeExistingAccounts(accountManager)
      // Clear the cookie store
      cookieManager.cookieStore.removeAll()
      // Clear draft cache.
      val draftCache = objectDiskLruCache.diskCache
      // diskCache can be null. A failed delete is only logged, and reset still runs afterwards.
      if (draftCache != null) {
        Timber.d("Deleting Draft cache")
        try {
          draftCache.delete()
        } catch (e: IOException) {
          Timber.e(e, "Error while closing cache")
        }
      }
      objectDiskLruCache.reset()
      // Clear the http cache.
      userHttpCacheHolder.clearCache()
      imageHttpCacheHolder.clearCache()
      // Clear the web cookie store.
      webCookieManager.removeAllCookies(null)
      // removeAllCookies is called without a callback, so flush is posted to the main thread as a
      // separate task. The worker disposes itself after running that single task.
      val worker = AndroidSchedulers.mainThread().createWorker()
      worker.schedule {
        webCookieManager.flush()
        worker.dispose()
      }
      branch.logout()
    } finally {
      // Runs even when a step above throws, so the app always receives the end-of-sign-out change
      // with the same cause.
      val signingOutEnd = ApplicationSigningOutStateChange(cause, false)
      app.triggerApplicationSignOutStateChange(signingOutEnd)
    }
  }
}
