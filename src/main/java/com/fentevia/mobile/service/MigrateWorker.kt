/*
 * Runs a one-off coroutine WorkManager job. When its input action is migrateFrom1X, it wipes the
 * session preferences, removes every account of the legacy type and deletes the csapp.db database,
 * logging analytics before and after. Dependencies are injected at construction through
 * CsApp.inject, so both doWork and getForegroundInfo can use them. Any other action only logs the
 * start event and returns success.
 */
package com.fentevia.mobile.service

import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.manager.NotificationController
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class MigrateWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

  private val csApp = applicationContext as CsApp

  @Inject lateinit var analytics: Analytics
  @Inject lateinit var accountManager: AccountManager
  @Inject lateinit var notificationController: NotificationController

  init {
    // Running in init means the lateinit fields are set before WorkManager calls getForegroundInfo
    // or doWork; reading one earlier would throw UninitializedPropertyAccessException.
    csApp.inject(this)
  }

  override suspend fun doWork(): Result {
    Timber.d("Migrate worker started")

    Bundle().apply {
      putString("name", inputData.getString("name"))
      analytics.logEvent(this, "worker_start")
    }

    val action = inputData.getString("action")

    if ("migrateFrom1X" == action) {
      Timber.d("Start cleaning 1.X data")
      val prefs = csApp.getSharedPreferences("sessionPrefs", Context.MODE_PRIVATE)
      prefs.edit().clear().apply()
      Timber.d("Cleared session preference")

      // Remove 1X sync
      val accounts = AccountManager.get(csApp).getAccountsByType("com.fentevia.mobile.android.account")
      for (account in accounts) {
        Timber.d("Removing account: %s", account.name)
        ContentResolver.cancelSync(account, "com.fentevia.mobile.android.account")

        val future = accountManager.removeAccount(account, null, null)
        try {
          // Reading result blocks until the removal finishes. The three caught exceptions are only
          // logged, so a failed account does not stop the loop over the remaining ones.
          future.result
        } catch (e: OperationCanceledException) {
          Timber.e(e, "Error while deleting v1 account: %s", account.name)
        } catch (e: AuthenticatorException) {
          Timber.e(e, "Error while deleting v1 account: %s", account.name)
        } catch (e: IOException) {
          Timber.e(e, "Error while deleting v1 account: %s", account.name)
        }
      }

      // Clean database
      val success = csApp.deleteDatabase("csapp.db")
      // deleteDatabase returns false when nothing was deleted, including when the file was already
      // absent; either way the worker carries on to success.
      Timber.d("Deleting database: %s", if (success) "Succeed" else "Failed")

      Bundle(2).apply {
        putString("action", "migration")
        putString("from", "1X")
        analytics.logEvent(this, "app_maintenance")
      }
    }

    return Result.success()
  }

  override suspend fun getForegroundInfo(): ForegroundInfo {
    // Android 14 and later get the short-service type, Android 10 to 13 get the data-sync type,
    // and older versions use the constructor without a type; all three reuse notification id 1011.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ForegroundInfo(
          1011,
          notificationController.buildMigrationNotification(),
          ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ForegroundInfo(
          1011,
          notificationController.buildMigrationNotification(),
          ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    } else {
      ForegroundInfo(
          1011,
          notificationController.buildMigrationNotification())
    }
  }

  companion object
}
