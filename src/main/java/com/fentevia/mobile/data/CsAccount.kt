/*
 * Represents the signed-in account, holding the user id, the access token and a denormalized copy
 * of the user, and mirrors that state into the "sessionPrefsV5" shared preferences. The companion
 * restore reads those preferences back into a new instance, and the injected collaborators are set
 * afterward by the inject adapter, so they must be present before any other method runs. Most
 * readers and writers first check isCurrentAccount, so an instance other than app.csAccount leaves
 * the stored session untouched and reports defaults. Changes to the current account are published
 * on accountChanges, and refreshes and dashboard syncs are queued through WorkManager helpers.
 */
package com.fentevia.mobile.data

import android.content.Context
import android.text.format.DateUtils.MINUTE_IN_MILLIS

import androidx.work.WorkManager

import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.Completeness
import com.fentevia.api.cs.model.User
import com.fentevia.api.cs.model.Verification
import com.fentevia.api.cs.model.hangout.HangoutStatus
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.PreferenceWriter
import com.fentevia.mobile.manager.MembersManager
import com.fentevia.mobile.manager.SyncManager
import com.fentevia.mobile.service.enqueueSyncDashboard
import com.fentevia.mobile.service.account.enqueueAccountRefresh
import com.fentevia.mobile.util.logJob
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.Preconditions
import com.google.gson.Gson

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The constructor fields are the flat user attributes that savePreferences persists key by key;
 * user holds the full object and is serialized whole as JSON.
 */
class CsAccount(
    @JvmField val userId: String?,
    @JvmField val accessToken: String?,
    // User denormalized attributes
    @JvmField  var publicName: String?, @JvmField  var avatarUrl: String?,
    @JvmField  var email: String?, @JvmField  var home: String?, @JvmField  var verified: Boolean,
    @JvmField  var facebookLinked: Boolean, @JvmField  var completeness: Completeness?, @JvmField  var status: BaseUser.Status?,
    @JvmField  var lastRefreshTime: Long,
    @JvmField  var user: User?) {
    /**
     * These lateinit collaborators are assigned by the inject adapter, and any method that touches
     * them before injection throws UninitializedPropertyAccessException.
     */
    lateinit var app: CsApp
    lateinit var gson: Gson
    lateinit var workManager: WorkManager
    lateinit var analytics: Analytics
    lateinit var httpCacheHolder: HttpCacheHolder
    lateinit var membersManager: MembersManager
    lateinit var syncManager: SyncManager
    /**
     * Emits this instance after a change to the current account, from savePreferences on updates,
     * setFacebookLinked and markPaid.
     */
    @JvmField
    val accountChanges: PublishSubject<CsAccount> = PublishSubject.create()
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var firstName: String? = null
    @JvmField
    var lastName: String? = null
    @JvmField
    var refreshSubscription: Disposable? = null
    /**
     * Rejects construction when the user id or access token is missing, so restore fails here if
     * the stored session lacks either.
     */
    init {
        Preconditions.checkMandatory("UserId is mandatory", userId)
        Preconditions.checkMandatory("AccessToken is mandatory", accessToken)
    }

    /**
     * Zeroing the refresh time in memory and, for the current account, in preferences marks the
     * account as stale; the HTTP cache for this user is invalidated before the refresh worker is
     * queued with no delay.
     */
    fun forceRefresh() {
        lastRefreshTime = 0
        if (isCurrentAccount) {
            app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("account_last_refresh_time", 0)
                    .apply()
        }
        httpCacheHolder.invalidate(userId)
        logJob(analytics, "account-refresh")
        enqueueAccountRefresh(workManager, "account-refresh", 0, TimeUnit.SECONDS)
    }

    /**
     * Writes every user attribute to the session preferences in one editor and applies it
     * asynchronously; status must be non-null because its ordinal is read with !!.
     */
    fun savePreferences(newUser: Boolean) {
        val app = app
        val gson = gson
        Timber.d("Persisting user account preferences.\"")
        val sharedPreferences = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // For a new user the session file is wiped first, so keys left by a previous account do
        // not survive alongside the new token and id.
        if (newUser) {
            editor.clear()
            editor.putString("access_token", accessToken)
            editor.putString("user_id", userId)
            val sharedPreferencesBackup =
                    app.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
            val userIdFromStorage = sharedPreferencesBackup.getString("user_id", null)
            // The backup file is reset only when the stored id differs; signing the same user in
            // again keeps its backup contents.
            if (userId != userIdFromStorage) {
                sharedPreferencesBackup.edit()
                        .clear()
                        .putString("user_id", userId)
                        .apply()
            }
        }
        editor.putString("user_public_name", publicName)
        editor.putString("user_fist_name", firstName)
        editor.putString("user_last_name", lastName)
        editor.putString("user_phone", phoneNumber)
        editor.putString("user_avatar_url", avatarUrl)
        editor.putString("user_email", email)
        editor.putString("user_home", home)
        editor.putBoolean("user_is_verified", verified)
        editor.putBoolean("user_is_facebook_linked", facebookLinked)
        // Completeness and user are stored as JSON, and status as its enum ordinal, which restore
        // turns back into a value by index, so reordering BaseUser.Status would restore the wrong
        // status.
        editor.putString("user_completeness", gson.toJson(completeness))
        editor.putInt("user_status", status!!.ordinal)
        editor.putLong("account_last_refresh_time", lastRefreshTime)
        editor.putString("user_session", gson.toJson(user))
        editor.apply()
        // New-user saves stay silent, and only an update to the current account notifies
        // subscribers.
        if (!newUser && isCurrentAccount) {
            accountChanges.onNext(this)
        }
    }

    /**
     * A null quota is stored as -1, which getConversationLeftQuota turns back into null.
     */
    fun setConversationLeftQuota(left: Int?) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .edit()
                .putInt("conversationLeftQuota", left ?: -1)
                .apply()
    }

    fun setConversationLeftQuotaResetDate(date: String?) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .edit()
                .putString("conversationLeftQuotaResetDate", date)
                .apply()
    }

    /**
     * The in-memory flag is set for any instance, but persisting, notifying and forcing a refresh
     * happen only for the current account.
     */
    fun setFacebookLinked() {
        facebookLinked = true
        if (isCurrentAccount) {
            PreferenceWriter.putBoolean(app, "sessionPrefsV5", Context.MODE_PRIVATE,
                    "user_is_facebook_linked", true)
            accountChanges.onNext(this)
            forceRefresh()
        }
    }

    /**
     * Sets the ID-verified flag and then runs syncDashboardIfNeeded, which sees the flag just
     * written and queues the dashboard sync.
     */
    fun markIdVerifiedNeedSync() {
        if (!isCurrentAccount) {
            return
        }
        PreferenceWriter.putBoolean(app, "sessionPrefsV5", Context.MODE_PRIVATE,
                "todoIdVerifiedNeedSync", true)
        syncDashboardIfNeeded()
    }

    /**
     * The membership type is optional; with none given the user keeps whatever type the
     * single-argument setter leaves. The change is saved, a refresh is forced, and a
     * "NewContribution" sync is queued only when the user became a member.
     */
    fun setMembership(member: Boolean, membershipType: User.MembershipType?) {
        if (isCurrentAccount) {
            val user = user
            if (user != null) {
                if (membershipType == null) {
                    user.setMembership(member)
                } else {
                    user.setMembership(member, membershipType)
                }
            }
            savePreferences(false)
            forceRefresh()
            if (member) {
                syncManager.enqueue(SyncManager.tagFor("NewContribution"), null)
            }
        }
    }

    /**
     * Unlike setMembership, this does not call savePreferences, so the paid flag lives in memory
     * until the forced refresh or a later save persists the user.
     */
    fun markPaid() {
        if (isCurrentAccount) {
            if (user != null) {
                user!!.verification.setPaid(true)
            }
            accountChanges.onNext(this)
            forceRefresh()
        }
    }

    fun markSyncFailureNotified() {
        if (!isCurrentAccount) {
            return
        }
        PreferenceWriter.putBoolean(app, "sessionPrefsV5", Context.MODE_PRIVATE,
                "syncConversationsFailureShowNotification", true)
    }

    fun setFirstFailureTime(firstFailureTime: Long) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .edit()
                .putLong("syncConversationsFirstFailureTime", firstFailureTime)
                .apply()
    }

    fun setGcmInstanceId(gcmInstanceId: String?) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .edit()
                .putString("gcmInstanceId", gcmInstanceId)
                .apply()
    }

    // Schedules a dashboard sync as soon as any pending todo flag is set
    fun syncDashboardIfNeeded() {
        if ((isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .getBoolean("todoVerifiedNeedSync", false))
                || (isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .getBoolean("todoIdVerifiedNeedSync", false))
                || needsSafetySync() || needsUberSync() || needsAppFeedbackSync() || needsActiveHostSync()
                || needsEarnedVerificationSync() || needsNonHostSync()
                || (isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .getBoolean("todoShareExperimentNeedsSync", false))) {
            logJob(analytics, "dashboard-sync")
            enqueueSyncDashboard(workManager)
        }
    }

    /**
     * Copies the server user into the flat fields, stamps lastRefreshTime with the current
     * wall-clock time, identifies the account to analytics, then saves without a new-user reset so
     * current-account subscribers are notified.
     */
    fun updateUser(newUser: User) {
        publicName = newUser.publicName
        avatarUrl = newUser.avatarUrl
        email = newUser.email
        // The home field takes the address description, so the user's address must be non-null
        // here.
        home = newUser.address.description
        verified = newUser.isVerified
        facebookLinked = newUser.isFacebookLinked
        completeness = newUser.completeness
        status = newUser.status
        lastRefreshTime = System.currentTimeMillis()
        phoneNumber = newUser.phoneNumber
        firstName = newUser.firstName
        lastName = newUser.lastName
        user = newUser
        analytics.identify(this)
        savePreferences(false)
    }

    fun cancelJobs() {
        Timber.d("Canceling CsAccount job")
        Timber.i("Canceling AccountRefreshWorker")
        workManager.a("account-refresh")
        workManager.a("hangout-refresh")
    }

    fun clearSyncFailureState() {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .edit()
                .remove("syncConversationsFirstFailureTime")
                .remove("syncConversationsFailureShowNotification")
                .apply()
    }

    fun clearUploadPhotoFailure() {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .edit()
                .remove("uploadPhotoFailed")
                .apply()
    }

    /**
     * The hangout is disabled by replacing the status with a new one that keeps the title and
     * expiration date, passes false for the enabled flag and nulls the other two values, and the
     * result is persisted.
     */
    fun disableHangout() {
        if (!isCurrentAccount) {
            return
        }
        val user = user
        if (user != null) {
            val hangoutStatus = user.hangoutStatus
            if (hangoutStatus != null) {
                user.hangoutStatus = HangoutStatus(null, false, hangoutStatus.title,
                        hangoutStatus.expirationDate, null)
                savePreferences(false)
            }
        }
    }

    /**
     * A non-current account reports Long.MAX_VALUE, while the current account with no stored time
     * reports null, using -1 as the absent marker.
     */
    fun getArchivedTime(): Long? {
        if (!isCurrentAccount) {
            return Long.MAX_VALUE
        }
        val archivedTime = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getLong("syncConversationsArchivedTime", -1)
        return if (archivedTime == -1L) {
            null
        } else {
            archivedTime
        }
    }

    /**
     * Returns null both for a non-current account and when no quota, or a null one, was stored.
     */
    fun getConversationLeftQuota(): Int? {
        if (!isCurrentAccount) {
            return null
        }
        val left = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getInt("conversationLeftQuota", -1)
        return if (left == -1) {
            null
        } else left
    }

    /**
     * Returns -1 when the account is not current or no failure time was recorded;
     * hasFirstFailureTime distinguishes the absent key.
     */
    fun getFirstFailureTime(): Long {
        return if (!isCurrentAccount) {
            -1
        } else app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getLong("syncConversationsFirstFailureTime", -1)
    }

    fun hasFirstFailureTime(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .contains("syncConversationsFirstFailureTime")
    }

    fun areHangoutsEnabled(): Boolean {
        return user?.settings?.hangoutsEnabled ?: false
    }

    /**
     * Treats an enabled hangout as expiring within five minutes of its expiration date. With
     * expiration at 12:00 and the platform clock at 11:56, 12:00 minus 5 minutes minus 11:56 is
     * minus one minute, which is below zero, so this returns true; at 11:54 the result is plus one
     * minute and it returns false.
     */
    fun isHangoutExpiring(): Boolean {
        val hangoutStatus = user?.hangoutStatus
        if (hangoutStatus != null && hangoutStatus.enabled) {
            return (hangoutStatus.expirationDate.time - MINUTE_IN_MILLIS * 5 - PlatformUtils.currentTimeMillis(app)
                    < 0)
        }
        return false
    }

    val isIxsafenLiveness: Boolean
        get() = user?.settings?.ixsafenLiveness ?: false

    fun hasFailureNotification(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getBoolean("syncConversationsFailureShowNotification", false)
    }

    fun isHangoutStatusEnabled(): Boolean {
        val hangoutStatus = user?.hangoutStatus
        return hangoutStatus != null && hangoutStatus.enabled
    }

    /**
     * These identity checks compare against enum constants by reference and return false when the
     * user or its verification is null.
     */
    fun isIdentityConsidered(): Boolean {
        return user?.verification?.identityStatus === Verification.IdentityStatus.CONSIDER
    }

    fun isIdentityPending(): Boolean {
        return user?.verification?.identityStatus === Verification.IdentityStatus.PENDING
    }

    fun isIdentityClear(): Boolean {
        return user?.verification?.identityStatus === Verification.IdentityStatus.CLEAR
    }

    /**
     * Requires the user and its membership to be present before reading isMember, and otherwise
     * reports false.
     */
    fun isMember2(): Boolean {
        return user != null && user!!.membership != null && user!!.membership.isMember
    }

    fun needsActiveHostSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getBoolean("todoActiveHostNeedSync", false)
    }

    fun needsAppFeedbackSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getBoolean("todoAppFeedbackNeedSync", false)
    }

    fun needsEarnedVerificationSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getBoolean("todoEarnedVerificationNeedSync", false)
    }

    fun needsNonHostSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getBoolean("todoNonHostNeedSync", false)
    }

    fun needsSafetySync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getBoolean("todoSafetyNeedSync", false)
    }

    fun needsUberSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getBoolean("todoUberNeedSync", false)
    }

    /**
     * With no completeness loaded, no action counts as blocked.
     */
    fun hasActionBlocked(action: String): Boolean {
        return if (completeness != null) completeness!!.hasActionBlocked(action) else false
    }

    /**
     * Prefers the paid flag from the full user's verification and falls back to the flat verified
     * flag when no user was restored.
     */
    val isPaid: Boolean
        get() = if (user != null) user!!.verification.isPaid else verified

    /**
     * CsAccount does not override equals, so this is a reference check against the app's current
     * account instance, and a separate instance built with the same user id is not current.
     */
    val isCurrentAccount: Boolean
        get() = equals(app.csAccount)

    enum class CtaContentType {
        GET_VERIFIED, GET_CS_PLUS
    }

    companion object {
        /**
         * Rebuilds the account from the session preferences, filling absent values with defaults:
         * null strings, false flags, null completeness and status, and 0 for the refresh time.
         */
        @JvmStatic
        fun restore(app: CsApp, gson: Gson): CsAccount {
            val userId = AccountUtils.getUserId(app)
            val accessToken = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("access_token", null)
            val publicName = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_public_name", null)
            val avatarUrl = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_avatar_url", null)
            val email = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_email", null)
            val home = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_home", null)
            val verified = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getBoolean("user_is_verified", false)
            val facebookLinked = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getBoolean("user_is_facebook_linked", false)
            val completenessString = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_completeness", null)
            val completeness = if (completenessString == null) null else gson.f(
                    Completeness::class.java, completenessString)
            val statusIndex = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getInt("user_status", -1)
            // The -1 default marks a missing status, so a session saved without one restores with
            // a null status.
            val status = if (statusIndex == -1) null else BaseUser.Status.values()[statusIndex]
            val lastRefreshTime = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getLong("account_last_refresh_time", 0)
            var user: User?
            try {
                // Reading and parsing the user are guarded so that a failure, such as stored JSON
                // that no longer fits the User class, restores the account without a user instead
                // of failing.
                val userAsString = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .getString("user_session", null)
                user = if (userAsString == null) null else gson.f(User::class.java,
                        userAsString)
            } catch (e: Exception) {
                // Removing the stored user means the next restore reads no user and does not hit
                // the same parse error again.
                Timber.e(e, "Error while restoring session user from preference")
                // If we have issues restoring the user from serialization ensure that we stop trying
                app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .edit()
                        .remove("user_session")
                        .apply()
                user = null
            }
            return CsAccount(userId, accessToken, publicName, avatarUrl, email, home, verified,
                    facebookLinked, completeness, status, lastRefreshTime, user)
        }
    }

}
