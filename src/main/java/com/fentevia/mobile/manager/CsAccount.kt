/*
 * Holds the signed-in user's session (identity, access token, cached profile fields and the full
 * User) and mirrors it into the sessionPrefsV5 shared preferences. The constructor only takes
 * data; app, gson, workManager, analytics, httpCacheHolder and the managers are lateinit and must
 * be injected before any method that reaches them runs. Most preference reads and writes first
 * check isCurrentAccount, so an instance that is not app.csAccount neither changes nor sees
 * session flags. Changes reach observers through userChanges. refresh invalidates the cached user
 * and schedules the account-refresh worker, and loadFromPreferences rebuilds an account from what
 * persist wrote.
 */
package com.fentevia.mobile.manager

import android.content.Context
import androidx.core.content.edit
import androidx.work.WorkManager
import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.Completeness
import com.fentevia.api.cs.model.User
import com.fentevia.api.cs.model.Verification
import com.fentevia.api.cs.model.hangout.HangoutStatus
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.setAccount
import com.fentevia.mobile.data.AccountUtils
import com.fentevia.mobile.data.CurrentUserIdProvider
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.service.scheduleSyncDashboardWorker
import com.fentevia.mobile.service.account.scheduleRefresh
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.Preconditions
import com.fentevia.mobile.util.logWorkerScheduled
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

open class CsAccount(
    @JvmField val userId: String,
    val accessToken: String?,
    publicName: String?,
    avatarUrl: String?,
    email: String?,
    home: String?,
    verified: Boolean,
    facebookLinked: Boolean,
    completeness: Completeness?,
    status: BaseUser.Status?,
    lastRefreshTime: Long,
    user: User?,
) : CurrentUserIdProvider {
    /**
     * phoneNumber, firstName and lastName are not constructor parameters: loadFromPreferences
     * assigns them after construction, and updateUser copies them from the User.
     */
    var phoneNumber: String? = null
    @JvmField var avatarUrl: String? = avatarUrl
    var publicName: String? = publicName
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = email
    var home: String? = home
    var completeness: Completeness? = completeness
    var verified = verified
    var facebookLinked = facebookLinked
    @JvmField var status = status
    var lastRefreshTime = lastRefreshTime
    /** A public field for the Java callers that read it directly, with the usual accessors beside it. */
    @JvmField var user: User? = user
    fun getUser(): User? = user
    fun setUser(user: User?) {
        this.user = user
    }
    lateinit var membersManager: MembersManager
    lateinit var syncManager: SyncManager
    /**
     * A PublishSubject, so a subscriber gets only changes emitted after it subscribes, never the
     * account's current state.
     */
    @JvmField val userChanges = PublishSubject.create<CsAccount>()
    var subscription: Disposable? = null
    lateinit var workManager: WorkManager
    lateinit var app: CsApp
    lateinit var gson: Gson
    lateinit var analytics: Analytics
    lateinit var httpCacheHolder: HttpCacheHolder

    init {
        Preconditions.checkNotEmpty("UserId is mandatory", userId)
        Preconditions.checkNotEmpty("AccessToken is mandatory", accessToken)
    }
    /**
     * Copies the server User into the flat fields and stamps lastRefreshTime with the current
     * time. analytics.setAccount runs only after every field is set, so it sees the new values.
     * persist(false) then keeps the session and emits on userChanges when this is the current
     * account.
     */
    fun updateUser(user: User) {
        publicName = user.publicName
        avatarUrl = user.avatarUrl
        email = user.email
        home = user.address.description
        verified = user.isVerified
        facebookLinked = user.isFacebookLinked
        completeness = user.getCompleteness()
        status = user.status
        lastRefreshTime = System.currentTimeMillis()
        phoneNumber = user.phoneNumber
        firstName = user.firstName
        lastName = user.lastName
        this.user = user
        analytics.setAccount(this)
        persist(false)
    }

    override fun getUserId(): String {
        return userId
    }

    /**
     * Compares this instance with app.csAccount using ==, so it and every method built on it need
     * app to be injected first.
     */
    val isCurrentAccount: Boolean
        get() {
            val currentAccount = app.csAccount
            return this == currentAccount
        }

    /**
     * False when there is no User, or when the User has no membership.
     */
    val isMember2: Boolean get() {
        val user = user
        return user != null && user.membership != null && user.membership.isMember
    }

    /**
     * With a loaded User the answer comes from its verification; without one it falls back to the
     * cached verified flag.
     */
    fun isPaid(): Boolean {
        val user = user
        return if (user != null) {
            user.verification!!.isPaid
        } else verified
    }

    /** Ads are left out for paid accounts. */
    fun isAdFree(): Boolean = isPaid()

    /**
     * Only the current account changes: the in-memory User is marked paid, observers are told, and
     * refresh then schedules a reload from the server.
     */
    fun markPaid() {
        if (isCurrentAccount) {
            val user = user
            if (user != null) {
                user.verification!!.setPaid(true)
            }
            userChanges.onNext(this)
            refresh()
        }
    }

    /**
     * Unlike markPaid, this persists the changed User straight away, which also emits on
     * userChanges, before refresh. A null type uses the one-argument setMembership overload.
     */
    fun setMembership(isMember: Boolean, type: User.MembershipType?) {
        if (isCurrentAccount) {
            val user = user
            if (user != null) {
                if (type == null) {
                    user.setMembership(isMember)
                } else {
                    user.setMembership(isMember, type)
                }
            }
            persist(false)
            refresh()
            if (isMember) {
                // A sync is requested only when membership is gained, with a time computed as the
                // current time plus a fixed offset.
                syncManager.requestSync(System.currentTimeMillis() + -1206785616, null)
            }
        }
    }

    /**
     * The field is set on any instance, but the preference write, the notification and the refresh
     * happen only for the current account.
     */
    fun markFacebookLinked() {
        facebookLinked = true
        if (isCurrentAccount) {
            app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .edit {
                    putBoolean("user_is_facebook_linked", true)
                }
            userChanges.onNext(this)
            refresh()
        }
    }

    fun markVerificationSyncNeeded() {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
            .edit {
                putBoolean("todoIdVerifiedNeedSync", true)
            }
        syncDashboardIfNeeded()
    }

    /**
     * This check, isIdentityConsider and isIdentityClear all return false when there is no User or
     * the User has no verification.
     */
    fun isIdentityPending(): Boolean {
        val user = user
        return if (user != null) {
            user.verification?.identityStatus == Verification.IdentityStatus.PENDING
        } else false
    }

    fun isIdentityConsider(): Boolean {
        val user = user
        return if (user != null) {
            user.verification?.identityStatus == Verification.IdentityStatus.CONSIDER
        } else false
    }

    val isIdentityClear: Boolean
        get() {
            val user = user
            return if (user != null) {
                user.verification?.identityStatus == Verification.IdentityStatus.CLEAR
            } else false
        }

    /** The user's settings choose the video (liveness) face capture of the ID verification. */
    fun useIxsafenVideo(): Boolean = user?.settings?.ixsafenLiveness ?: false

    fun needsEarnedVerificationSync(): Boolean {
        val isCurrentAccount = isCurrentAccount
        return isCurrentAccount && app.getSharedPreferences(
            "sessionPrefsV5",
            Context.MODE_PRIVATE
        ).getBoolean("todoEarnedVerificationNeedSync", false)
    }

    fun needsSafetySync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences(
            "sessionPrefsV5",
            Context.MODE_PRIVATE
        ).getBoolean("todoSafetyNeedSync", false)
    }

    fun needsUberSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences(
            "sessionPrefsV5",
            Context.MODE_PRIVATE
        ).getBoolean("todoUberNeedSync", false)
    }

    fun needsAppFeedbackSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences(
            "sessionPrefsV5",
            Context.MODE_PRIVATE
        ).getBoolean("todoAppFeedbackNeedSync", false)
    }

    fun needsNonHostSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences(
            "sessionPrefsV5",
            Context.MODE_PRIVATE
        ).getBoolean("todoNonHostNeedSync", false)
    }

    fun needsActiveHostSync(): Boolean {
        return isCurrentAccount && app.getSharedPreferences(
            "sessionPrefsV5",
            Context.MODE_PRIVATE
        ).getBoolean("todoActiveHostNeedSync", false)
    }

    fun syncDashboardIfNeeded() {
        if (isCurrentAccount && app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getBoolean("todoVerifiedNeedSync", false) || isCurrentAccount && app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getBoolean("todoIdVerifiedNeedSync", false) || isCurrentAccount && app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getBoolean("todoPhoneVerifiedNeedSync", false) || needsSafetySync() || needsUberSync() || needsAppFeedbackSync() || needsActiveHostSync() || needsEarnedVerificationSync() || needsNonHostSync() || isCurrentAccount && app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getBoolean("todoShareExperimentNeedsSync", false)
        ) {
            analytics.logWorkerScheduled("dashboard-sync")
            workManager.scheduleSyncDashboardWorker()
        }
    }

    /**
     * The account that is the app's current session is the logged in one; every other instance
     * reads and writes nothing.
     */
    fun isLoggedIn(): Boolean = isCurrentAccount

    /**
     * Exposed as Observable, so callers subscribe through this method rather than emitting through
     * it.
     */
    fun observeChanges(): Observable<CsAccount> = userChanges

    /** Tells the account's observers that its todos changed. */
    fun notifyTodosChanged() {
        if (isCurrentAccount) {
            userChanges.onNext(this)
        }
    }

    /** Tells the account's observers that the account changed. */
    fun notifyChanged() {
        if (isCurrentAccount) {
            userChanges.onNext(this)
        }
    }

    /** True while the completeness still blocks the given action. */
    fun requiresCompletion(action: String): Boolean = hasActionBlocked(action)

    /** A new reference changes the user's profile, so the account is refreshed from the server. */
    fun onReferenceCreated() {
        refresh()
    }

    /**
     * Each dashboard todo the user completes or dismisses is kept as a flag until the dashboard
     * sync has sent it (see DashboardManager.loadDashboard, which reads the same keys).
     */
    private fun completeTodo(key: String) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            putBoolean(key, true)
        }
        // The flag is written first so that syncDashboardIfNeeded reads it. SharedPreferences
        // apply updates the in-memory values at once, so the worker is scheduled even before the
        // disk write finishes.
        syncDashboardIfNeeded()
    }

    fun completeVerifyPhoneTodo() = completeTodo("todoPhoneVerifiedNeedSync")

    fun completeVerifyIdTodo() = completeTodo("todoIdVerifiedNeedSync")

    fun completeSafetyTodo() = completeTodo("todoSafetyNeedSync")

    /** The invite-friends click of the dashboard's "uber" to-do. */
    fun completeInviteFriendsTodo() = completeTodo("todoUberNeedSync")

    fun completeAppFeedbackTodo() = completeTodo("todoAppFeedbackNeedSync")

    fun completeEarnMembershipTodo() = completeTodo("todoActiveHostNeedSync")

    fun completeMembershipEarnedTodo() = completeTodo("todoEarnedVerificationNeedSync")

    fun completeBecomeHostTodo() = completeTodo("todoNonHostNeedSync")

    /**
     * Called once the server has accepted the completed todos: their flags are cleared so the next
     * dashboard load sends nothing again.
     */
    fun sync() {
        if (!isCurrentAccount) {
            return
        }
        // Removing a key reads the same as false, because every reader defaults to false.
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            remove("todoSafetyNeedSync")
            remove("todoUberNeedSync")
            remove("todoAppFeedbackNeedSync")
            remove("todoPhoneVerifiedNeedSync")
            remove("todoIdVerifiedNeedSync")
            remove("todoActiveHostNeedSync")
            remove("todoEarnedVerificationNeedSync")
            remove("todoNonHostNeedSync")
        }
    }

    /**
     * The two sync-failure keys go together: the time of the first failure and whether the failure
     * notification should show.
     */
    fun clearSyncFailure() {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            remove("syncConversationsFirstFailureTime")
            remove("syncConversationsFailureShowNotification")
        }
    }

    fun setSyncFirstFailureTime(syncTime: Long) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            putLong("syncConversationsFirstFailureTime", syncTime)
        }
    }

    /**
     * Tests only whether the key exists, not its value, so any stored time counts as a failure,
     * even -1.
     */
    fun hasSyncFailure(): Boolean {
        val isCurrentAccount = isCurrentAccount
        if (!isCurrentAccount) {
            return false
        }
        val prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        return prefs.contains("syncConversationsFirstFailureTime")
    }

    /**
     * -1 means both "not the current account" and "no failure recorded".
     */
    fun getSyncFirstFailureTime(): Long {
        val isCurrentAccount = isCurrentAccount
        if (!isCurrentAccount) {
            return -1
        }
        val prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        return prefs.getLong("syncConversationsFirstFailureTime", -1)
    }

    fun setSyncFailureNotification() {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            putBoolean("syncConversationsFailureShowNotification", true)
        }
    }

    fun hasSyncFailureNotification(): Boolean {
        val isCurrentAccount = isCurrentAccount
        if (!isCurrentAccount) {
            return false
        }
        val prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        return prefs.getBoolean("syncConversationsFailureShowNotification", false)
    }

    /** Set once the membership page has been opened for this account. */
    fun setVisitedMembership() {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            putBoolean("membershipVisited", true)
        }
    }

    fun hasVisitedMembership(): Boolean {
        if (!isCurrentAccount) {
            return false
        }
        val prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        return prefs.getBoolean("membershipVisited", false)
    }

    fun setMembershipCompleted(completed: Boolean) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            putBoolean("membershipCompleted", completed)
        }
    }

    /**
     * Only the presence of uploadPhotoFailed matters, not its value.
     */
    fun hasUploadPhotoFailed(): Boolean {
        val isCurrentAccount = isCurrentAccount
        if (!isCurrentAccount) {
            return false
        }
        val prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        return prefs.contains("uploadPhotoFailed")
    }

    /**
     * Returns Long.MAX_VALUE for a non-current account, but null for the current one when no time
     * is stored. Because -1 is the default that marks absence, a stored -1 also reads as null.
     */
    val archivedTime: Long?
        get() {
            if (!isCurrentAccount) {
                return Long.MAX_VALUE
            }
            val prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
            val time = prefs.getLong("syncConversationsArchivedTime", -1)
            return if (time == -1L) {
                null
            } else time
        }

    /**
     * False when completeness is null, so an account without completeness data blocks no action.
     */
    fun hasActionBlocked(actionBlocked: String): Boolean {
        return completeness != null && completeness!!.hasActionBlocked(actionBlocked)
    }

    /**
     * Cancels the unique works by name, so the names must match the ones used when scheduling;
     * refresh uses "account-refresh".
     */
    fun cancelJobs() {
        Timber.d("Canceling CsAccount job")
        Timber.i("Canceling AccountRefreshWorker")
        workManager.cancelUniqueWork("account-refresh")
        workManager.cancelUniqueWork("hangout-refresh")
    }

    /**
     * Zeroing lastRefreshTime in memory and, for the current account, in preferences marks the
     * account stale. The user's HTTP cache entry is invalidated before the refresh worker is
     * scheduled with zero delay.
     */
    fun refresh() {
        lastRefreshTime = 0
        if (isCurrentAccount) {
            app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
                putLong("account_last_refresh_time", 0L)
            }
        }
        httpCacheHolder.invalidateUser(userId)
        analytics.logWorkerScheduled("account-refresh")
        scheduleRefresh(workManager, "account-refresh", 0L, TimeUnit.SECONDS)
    }

    /**
     * A null quota is stored as -1, the sentinel that getConversationLeftQuota maps back to null.
     * For example, null becomes -1 and reads back as null, while 3 stays 3.
     */
    fun setConversationLeftQuota(conversationsLeftQuota: Int?) {
        val isCurrentAccount = isCurrentAccount
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            putInt("conversationLeftQuota", conversationsLeftQuota ?: -1)
        }
    }

    fun getConversationLeftQuota(): Int? {
        val isCurrentAccount = isCurrentAccount
        if (!isCurrentAccount) {
            return null
        }
        val result = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
            .getInt("conversationLeftQuota", -1)
        return if (result != -1) result else null
    }

    /**
     * In SharedPreferences, putString with a null value removes the key.
     */
    fun setConversationLeftQuotaResetDate(conversationsLeftQuotaResetDate: String?) {
        if (!isCurrentAccount) {
            return
        }
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            putString(
                "conversationLeftQuotaResetDate",
                conversationsLeftQuotaResetDate
            )
        }
    }

    enum class CtaContentType {
        GET_VERIFIED,
        GET_CS_PLUS
    }

    /**
     * True only when settings and hangoutsEnabled are both present and hangoutsEnabled is true;
     * any null counts as disabled.
     */
    fun isHangoutsEnabled(): Boolean {
        var result = false
        val user = user
        if (user != null) {
            if (user.settings != null && user.settings!!.hangoutsEnabled != null && user.settings!!.hangoutsEnabled!!) {
                result = true
            }
        }
        return result
    }

    /**
     * True when expirationDate is within five minutes or already past. An expiration four minutes
     * from now gives 4 − 5 = −1 minute, which is below zero, so true; ten minutes from now gives
     * +5 minutes, so false. The clock is PlatformUtils.currentTimeMillis(app).
     */
    fun isHangoutExpiringSoon(): Boolean {
        var result = false
        val hangoutStatus = user?.hangoutStatus
        if (hangoutStatus != null && hangoutStatus.enabled == true
            && (hangoutStatus.expirationDate!!.time - (5 * 60 * 1000) - PlatformUtils.currentTimeMillis(app)) < 0
        ) {
            result = true
        }
        return result
    }

    fun isHangoutStatusEnabled(): Boolean {
        return user?.hangoutStatus?.enabled ?: false
    }

    /**
     * Replaces the status with a disabled copy that keeps only title and expirationDate, then
     * persists it. Nothing happens when there is no User or no hangout status.
     */
    fun clearHangoutStatus() {
        if (!isCurrentAccount) {
            return
        }
        user?.hangoutStatus?.let { hangoutStatus ->
            user!!.hangoutStatus = HangoutStatus(
                null,
                false,
                hangoutStatus.title,
                hangoutStatus.expirationDate,
                null
            )
            persist(false)
        }
    }

    fun persist(isNewSession: Boolean) {
        Timber.d("Persisting user account preferences.\"")
        app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
            if (isNewSession) {
                clear()
                putString("access_token", accessToken)
                putString("user_id", userId)
                val sessionPrefsV5Backup =
                    app.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
                if (userId != sessionPrefsV5Backup.getString("user_id", null)) {
                    // Keep a copy of the user id in the backup preferences
                    sessionPrefsV5Backup.edit {
                        clear()
                        putString("user_id", userId)
                    }
                }
            }
            putString("user_public_name", publicName)
            putString("user_fist_name", firstName)
            putString("user_last_name", lastName)
            putString("user_phone", phoneNumber)
            putString("user_avatar_url", avatarUrl)
            putString("user_email", email)
            putString("user_home", home)
            putBoolean("user_is_verified", verified)
            putBoolean("user_is_facebook_linked", facebookLinked)
            putString("user_completeness", gson.toJson(completeness))
            putInt("user_status", status!!.ordinal)
            putLong("account_last_refresh_time", lastRefreshTime)
            putString("user_session", gson.toJson(user))
        }
        // A new session does not emit; in every other case the current account notifies observers
        // once the write is queued.
        if (!isNewSession && isCurrentAccount) {
            userChanges.onNext(this)
        }
    }

    companion object {
        /**
         * Rebuilds the account from the keys persist writes. Missing values take defaults: null
         * strings, false flags, lastRefreshTime 0, and a status of -1, which becomes null. The
         * returned instance has no collaborators until it is injected.
         */
        @JvmStatic
        fun loadFromPreferences(app: CsApp, gson: Gson): CsAccount {
            val userId = AccountUtils.getUserId(app)
            val accessToken = app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getString("access_token", null)
            val publicName = app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getString("user_public_name", null)
            val avatarUrl = app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getString("user_avatar_url", null)
            val email =
                app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_email", null)
            val home =
                app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_home", null)
            val verified = app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getBoolean("user_is_verified", false)
            val facebookLinked = app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getBoolean("user_is_facebook_linked", false)
            val completenessSt =
                app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_completeness", null)
            val completeness =
                if (completenessSt == null) null else gson.fromJson(
                    completenessSt,
                    Completeness::class.java
                )
            val statusInt =
                app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).getInt("user_status", -1)
            // The stored ordinal indexes the enum's values, so it matches only while
            // BaseUser.Status keeps its order; for example, 2 picks the third constant.
            val status = if (statusInt == -1) null else BaseUser.Status.values()[statusInt]
            val lastRefreshTime = app.getSharedPreferences(
                "sessionPrefsV5",
                Context.MODE_PRIVATE
            ).getLong("account_last_refresh_time", 0)
            var user: User? = null
            // A user_session that Gson cannot parse is logged and removed, so later loads start
            // without a User instead of failing again.
            try {
                val userSt =
                    app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .getString("user_session", null)
                user = if (userSt == null) null else gson.fromJson(userSt, User::class.java)
            } catch (e: Exception) {
                Timber.e(e, "Error while restoring session user from preference")
                app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit {
                    remove("user_session")
                }
                user = null
            }
            val namePrefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
            val storedPhone = namePrefs.getString("user_phone", null)
            val storedFirstName = namePrefs.getString("user_fist_name", null)
            val storedLastName = namePrefs.getString("user_last_name", null)
            return CsAccount(
                userId,
                accessToken,
                publicName,
                avatarUrl,
                email,
                home,
                verified,
                facebookLinked,
                completeness,
                status,
                lastRefreshTime,
                user
            ).apply {
                phoneNumber = storedPhone
                firstName = storedFirstName
                lastName = storedLastName
            }
        }
    }
}
