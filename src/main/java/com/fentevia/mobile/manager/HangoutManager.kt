/*
 * Keeps the app's hangout state in step with the server and the user's account, and passes results
 * to the screens through Rx relays. Account changes arrive through the subscription made in init
 * and drive notifyStatusChange, which enqueues a WorkManager job when availability, the expiration
 * date or the few-minutes warning changes. Most network calls, such as request updates, status
 * toggles, user refreshes and place predictions, keep their subscription in a Disposable field.
 * They publish progress, results and failures on the matching relays after switching to the main
 * thread. Behavior relays hold a current value for late subscribers, while publish relays only
 * pass on new events.
 */
package com.fentevia.mobile.manager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.util.Pair
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.User
import com.fentevia.api.cs.model.hangout.HangoutRequest
import com.fentevia.api.cs.model.hangout.HangoutStatus
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.NotificationsInterceptor
import com.fentevia.mobile.R
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.RxUtils
import com.fentevia.mobile.service.enqueueHangoutWorker
import com.fentevia.mobile.service.account.scheduleRefresh
import com.fentevia.mobile.ui.MainActivity
import com.fentevia.mobile.ui.hangout.HangoutsScreen
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.logWorkerScheduled
import com.google.android.gms.location.LocationRequest
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import timber.log.Timber

/**
 * Every collaborator is passed in. The init block further down starts the two long-lived
 * subscriptions: place predictions and account changes.
 */
@Singleton
@Deprecated("Deprecated")
class HangoutManager(
  val workManager: WorkManager,
  @JvmField val api: FenteviaServiceAPI,
  @JvmField val analytics: Analytics,
  val app: CsApp,
  val notificationsInterceptor: NotificationsInterceptor,
  @JvmField val httpCacheHolder: HttpCacheHolder,
  @JvmField val account: CsAccount,
  val dashboardManager: DashboardManager,
  val geoLocationManager: GeoLocationManager,
  @JvmField val notificationController: NotificationController,
  val scheduler: Scheduler
) {

  /**
   * Input of observePredictions. Each emitted item must be a String query, because it is cast
   * before the API call.
   */
  @JvmField val requestSubject: PublishRelay<Any> = PublishRelay.create()
  var expirationDisposable: Disposable? = null
  var hangoutRequestDisposable: Disposable? = null
  var userStatusDisposable: Disposable? = null
  var availabilityDisposable: Disposable? = null
  var locationDisposable: Disposable? = null
  /**
   * Availability seen on the previous notifyStatusChange call. It starts false, so the first
   * enabled status counts as a change.
   */
  var wasAvailable = false
  /**
   * Holds the expiration date and expiring-soon flag last reported to the worker. The flag keeps
   * the few-minutes job from being enqueued more than once for the same date.
   */
  var lastExpirationState: Pair<Date?, Boolean>? = Pair.create(null, false)
  @Volatile var lastUserId: String? = null
  @Volatile var updatingUserStatus = false
  var lastValue: Int? = null
  var fewMinutesDisposable: Disposable? = null
  var refreshDisposable: Disposable? = null
  var statusDisposable: Disposable? = null

  /**
   * toSerialized lets several threads call accept without interleaving emissions. Subscribers get
   * the latest value at once.
   */
  @JvmField val availableRelay = BehaviorRelay.createDefault(false).toSerialized()
  @JvmField val updatingRelay = BehaviorRelay.createDefault(false).toSerialized()
  @JvmField val locationResolvingRelay = BehaviorRelay.createDefault(false).toSerialized()
  @JvmField val requestEventRelay = BehaviorRelay.createDefault(RequestEvent(false,
    null)).toSerialized()
  val disableRelay = BehaviorRelay.createDefault(false).toSerialized()
  val enableRelay = BehaviorRelay.createDefault(false).toSerialized()
  val refreshRelay = BehaviorRelay.createDefault(false).toSerialized()

  /**
   * Event-only relays: a subscriber sees only what is accepted after it subscribes.
   */
  val requestRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val sessionRelay: PublishRelay<Any> = PublishRelay.create()
  val updateRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val failureRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val resultRelay: PublishRelay<Any> = PublishRelay.create()
  val cancelRelay: PublishRelay<Any> = PublishRelay.create()
  val acceptedRelay: PublishRelay<Any> = PublishRelay.create()
  val declinedRelay: PublishRelay<Any> = PublishRelay.create()
  val expiredRelay: PublishRelay<Any> = PublishRelay.create()
  val completedRelay: PublishRelay<Any> = PublishRelay.create()

  /**
   * Compares the account's hangout state with what was last reported and enqueues at most one
   * worker action per call. It checks availability first, then a new expiration date, then the
   * expiring-soon flag. Example: turning available with expiry T records (T, soon) and enqueues
   * availability_changed. A later call with expiry T2 enqueues expiration_changed. Once
   * isHangoutExpiringSoon turns true while the flag is false, few_minutes_remaining is enqueued
   * and the flag is set.
   */
  fun notifyStatusChange() {
    val isHangoutAvailable: Boolean = HangoutManager.isHangoutAvailable(account)
    val expirationDate: Date? = when {
      // The !! relies on isHangoutAvailable having already found a user with an enabled status.
      isHangoutAvailable -> account.user!!.hangoutStatus.expirationDate
      else -> null
    }
    // A null date, as when the user is unavailable, never counts as a change.
    val isExpirationDateChanged =
      expirationDate != null && expirationDate != lastExpirationState!!.first
    val isHangoutExpiringSoon: Boolean = account.isHangoutExpiringSoon()

    if (wasAvailable != isHangoutAvailable) {
      Timber.d("HangoutManager - Hangout availability changed: %b", isHangoutAvailable)
      wasAvailable = isHangoutAvailable
      // The current expiring-soon flag is recorded here, so a status that is already expiring soon
      // when it turns on gets no separate few-minutes job.
      lastExpirationState = Pair.create(expirationDate, isHangoutExpiringSoon)
      Timber.d("HangoutService - sendAvailabilityChanged()")
      workManager.enqueueHangoutWorker(
        "com.fentevia.mobile.service.hangout.action.availability_changed", false)
    } else if (wasAvailable && isExpirationDateChanged) {
      Timber.d("HangoutManager - Date changed")
      lastExpirationState = Pair.create(expirationDate, isHangoutExpiringSoon)
      Timber.d("HangoutService - sendExpirationChanged()")
      workManager.enqueueHangoutWorker(
        "com.fentevia.mobile.service.hangout.action.expiration_changed", false)
    } else if (wasAvailable && isHangoutExpiringSoon && !lastExpirationState!!.second) {
      Timber.d("HangoutManager - Less than fwe minutes triggered")
      // Keeps the recorded date and only sets the flag, so this branch fires once until the date
      // or availability changes.
      lastExpirationState = Pair.create(lastExpirationState!!.first, true)
      Timber.d("HangoutService - sendFewMinutesRemaining()")
      workManager.enqueueHangoutWorker(
        "com.fentevia.mobile.service.hangout.action.few_minutes_remaining", false)
    }
  }

  /**
   * Value carried by requestEventRelay: enabled with PENDING while a request runs, and (false,
   * null) when idle.
   */
  class RequestEvent(val enabled: Boolean, val status: HangoutRequest.Status?)

  /**
   * Asks for a balanced-power fix with updates every 4 s and at most every 2 s. It passes this
   * request, 5 minutes in milliseconds (300000) and 65 to observeLocationWithFallback, which
   * decides the single emitted location.
   */
  fun requestLocation(): Single<Location> {
    val locationRequest = LocationRequest.create()
      .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
      .setInterval(4000L)
      .setFastestInterval(2000L)
    return geoLocationManager.observeLocationWithFallback(locationRequest,
      TimeUnit.MINUTES.toMillis(5),
      65)
  }

  /**
   * Schedules an account refresh 5 minutes before the hangout status expires, or at the
   * expiration itself when less than 5 minutes are left.
   *
   * Returns false when the status has already expired.
   */
  fun setupExpirationJob(status: HangoutStatus): Boolean {
    Timber.d("HangoutService - setupExpirationJob()")
    val currentTime = PlatformUtils.currentTimeMillis(app)
    // The status must carry an expiration date; a null date throws here.
    val expirationDate = status.expirationDate!!
    // Milliseconds left. Zero still counts as time left; only a negative value is treated as
    // expired.
    val timeDelta = expirationDate.time.minus(currentTime)
    if (timeDelta < 0) {
      Timber.w("HangoutService - No more time disabling hangout")
      return false
    }
    // Example: an expiry 12 minutes away gives 720000 - 300000 = 420000 ms, so the refresh runs 7
    // minutes from now. An expiry 3 minutes away gives -120000 and takes the branch below.
    val refreshRange = expirationDate.time - TimeUnit.MINUTES.toMillis(5) - currentTime
    if (refreshRange < 0L) {
      // Inside the last 5 minutes, the warning is shown at once and the refresh is set for the
      // expiration itself (timeDelta, which is 180000 ms in the 3-minute case).
      notificationController.showHangoutRemainingNotification()
      analytics.logWorkerScheduled("hangout-refresh")
      scheduleRefresh(workManager, "hangout-refresh", timeDelta, TimeUnit.MILLISECONDS)
    } else {
      Timber.d("HangoutService - setupExpirationJob - for 5 minutes before")
      analytics.logWorkerScheduled("hangout-refresh")
      scheduleRefresh(workManager,
        "hangout-refresh",
        refreshRange,
        TimeUnit.MILLISECONDS)
    }
    return true
  }

  /**
   * Sends the changed request and reports a Pair of the original request and a success flag on
   * resultRelay. Server errors become (request, false) instead of reaching the error consumer.
   * When silent is false, the server's copy goes to updateRelay and the action string to
   * hangoutUpdatesRelay, before the switch to the main thread. resultRelay also receives
   * HangoutResult values from respondToRequest, so its subscribers see both types.
   */
  fun updateHangoutRequest(request: HangoutRequest, action: String, silent: Boolean) {
    val id = request.id
    hangoutRequestDisposable = api.updateHangoutRequest(id, request)
      .doOnSubscribe {
        // Announces the request as soon as the call is subscribed, before any answer arrives.
        requestRelay.accept(request)
      }
      .flatMap(RxUtils.wrapConsumer { response: HangoutRequest -> Observable.just(response) })
      .flatMap(RxUtils.wrapConsumer { updated: HangoutRequest ->
        if (!silent) {
          updateRelay.accept(updated)
          hangoutUpdatesRelay.accept(action)
        }
        Observable.just(updated)
      })
      .observeOn(AndroidSchedulers.mainThread())
      .map { Pair.create(request, true) }
      .onErrorReturn { Pair.create(request, false) }
      .flatMap(RxUtils.wrapConsumer { result: Pair<HangoutRequest, Boolean> ->
        Observable.just(result)
      })
      .doAfterTerminate { requestEventRelay.accept(RequestEvent(false, null)) }
      .subscribe(resultRelay, RxUtils.errorConsumer())
  }

  /**
   * Enabling waits for a location fix and only then writes the enabled status. The fix itself is
   * not sent; it only gates the write. Disabling writes straight away. A location or network
   * failure goes to failureRelay and leaves the account untouched.
   */
  fun updateUserStatus(enabled: Boolean) {
    Timber.d("HangoutManager - updateUserStatus(Boolean) %b", enabled)
    val accountUserId = account.userId
    val observable = if (enabled) {
      requestLocation().toObservable()
        .flatMap {
          api.putUser(accountUserId,
            User.updateHangoutStatus(accountUserId, HangoutStatus.create(true)))
        }
    } else {
      val user = User.updateHangoutStatus(accountUserId, HangoutStatus.create(false))
      api.putUser(accountUserId, user)
    }
    // Only the latest toggle may update the account, so an earlier call that is still running is
    // cancelled first.
    userStatusDisposable?.dispose()
    userStatusDisposable = observable
      .doOnSubscribe {
        // updatingRelay stays true from subscription until the call ends either way;
        // doAfterTerminate below resets it.
        updatingRelay.accept(true)
      }
      .flatMap(RxUtils.wrapConsumer { user: User -> Observable.just(user) })
      .observeOn(AndroidSchedulers.mainThread())
      .doAfterTerminate {
        updatingRelay.accept(false)
      }
      .subscribe({ user: User ->
        account.updateUser(user)
      }) { failureRelay.accept(it) }
  }

  /**
   * Clears notifications 10001 and 10004. Unless the caller passes isExpired, it posts the expired
   * notice 10002 when the account's status says it has expired. A missing user or status posts
   * nothing.
   */
  fun updateUnavailableNotification(isExpired: Boolean) {
    Timber.d("HangoutService - onUnAvailable(): %b", isExpired)
    notificationController.notificationManager.cancel(10001)
    val notificationManager: NotificationManager = notificationController.notificationManager
    notificationManager.cancel(10004)
    if (!isExpired) {
      val user: User? = account.user
      if (user != null) {
        val hangoutStatus: HangoutStatus? = user.hangoutStatus
        val hasExpired: Boolean? = hangoutStatus?.hasExpired
        if (hasExpired == true) {
          val destination = HangoutsScreen.Mode.AVAILABLE
          val context: CsApp = notificationController.app
          val intent: Intent = MainActivity.createHangoutsIntent(context, destination)
          intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION",
            "hangout_status_expired")
          // A random request code gives each pending intent its own identity, so a later notice
          // does not reuse an earlier one's intent.
          val pendingIntent = PendingIntent.getActivity(context,
            notificationController.random.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE)
          val bitmap: Bitmap? = notificationController.createCircleIcon()
          val builder = NotificationCompat.Builder(context, "40_hangout_status")
          builder.setContentTitle(
            notificationController.notificationPrefix
              + context.getString(R.string.notification_hangout_expired_title)
          )
          builder.setContentText(context.getString(R.string.notification_hangout_expired_subtitle))
          builder.setSmallIcon(com.fentevia.ui.theme.R.drawable.ic_notification)
          builder.setLargeIcon(bitmap)
          builder.setAutoCancel(true)
          builder.setOnlyAlertOnce(true)
          builder.setContentIntent(pendingIntent)
          builder.setPriority(NotificationCompat.PRIORITY_LOW)
          // Vibration pattern in milliseconds: no delay, 500 on, 300 off, 500 on.
          builder.setVibrate(longArrayOf(0, 500, 300, 500))
          builder.setColor(
            context.resources.getColor(com.fentevia.mobile.android.R.color.cs_orange))
          // The notice is tracked before it is posted under id 10002.
          notificationController.trackNotificationShown("hangout_status_expired",
            "40_hangout_status")
          notificationManager.notify(10002, builder.build())
        }
      }
    }
  }

  /**
   * State that the hangout views and services share through the manager: whether the hangouts
   * screen is in the foreground, which hangout chat is open, and the running requests.
   */
  @JvmField @Volatile var appInForeground = false
  @JvmField @Volatile var activeHangoutId: String? = null
  @JvmField var requestDisposable: Disposable? = null
  @JvmField var sendDisposable: Disposable? = null
  @JvmField var editDisposable: Disposable? = null
  @JvmField var updateStatusDisposable: Disposable? = null
  var searchDisposable: Disposable? = null
  var predictionsDisposable: Disposable? = null

  @JvmField val completionRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val progressRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val leaveResultRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val sendResultRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val editResultRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val disableInputRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val enableInputRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val messageRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val hangoutUpdatesRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val predictionsRelay: PublishRelay<Any> = PublishRelay.create()
  @JvmField val searchingRelay = BehaviorRelay.createDefault(false).toSerialized()

  /**
   * Each query typed in the meeting point field (requestSubject) is answered with the place
   * predictions for it on predictionsRelay; a newer query drops the answer to an older one.
   */
  fun observePredictions() {
    // Returns early while a previous subscription is live, so repeated calls don't stack
    // subscriptions. A null or disposed subscription is replaced.
    if (predictionsDisposable?.isDisposed == false) return
    // Waits for 500 ms (DEFAULT_DELAY_MS) of quiet on the injected scheduler. A failed lookup
    // yields an empty list, so one error does not end the stream.
    predictionsDisposable = requestSubject
      .debounce(DEFAULT_DELAY_MS.toLong(), TimeUnit.MILLISECONDS, scheduler)
      .switchMapSingle { query -> api.getPlacePredictions(query as String).onErrorReturnItem(emptyList()) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ predictionsRelay.accept(it) }, { Timber.e(it, "Error while loading predictions") })
  }

  /**
   * Runs after the property initializers above it. Each account change re-runs notifyStatusChange
   * for as long as availabilityDisposable stays subscribed.
   */
  init {
    observePredictions()
    availabilityDisposable = account.observeChanges().subscribe({ notifyStatusChange() }, RxUtils.errorConsumer())
  }

  /** A hangout request is being created: the explore list shows progress until it ends. */
  fun onRequestStarted() {
    requestEventRelay.accept(RequestEvent(true, HangoutRequest.Status.PENDING))
  }

  /** The request was created: cached searches and joined lists no longer hold the truth. */
  fun onRequestCreated(request: HangoutRequest) {
    httpCacheHolder.invalidateHangoutSearch()
    httpCacheHolder.invalidateUrlsEndingWith("/hangouts/joined")
  }

  /**
   * Returns the explore list to idle and tells completion listeners to reload.
   */
  fun onRequestFinished() {
    requestEventRelay.accept(RequestEvent(false, null))
    completionRelay.accept(true)
  }

  /**
   * searchingRelay is a behavior relay, so a screen that subscribes mid-search sees true at once.
   */
  fun onSearchStarted() {
    searchingRelay.accept(true)
  }

  fun onSearchFinished() {
    searchingRelay.accept(false)
  }

  /**
   * Accepts or declines a request that another user sent; the same call as updateHangoutRequest,
   * reported on resultRelay as a HangoutResult.
   */
  fun respondToRequest(request: HangoutRequest, hangoutId: String?, silent: Boolean) {
    // onRequestCreated runs for each answer before the switch to the main thread.
    // onRequestFinished runs after the result has been passed on. Call failures reach resultRelay
    // as HangoutResult.error rather than failureRelay.
    requestDisposable = api.updateHangoutRequest(request.id, request)
      .doOnSubscribe { onRequestStarted() }
      .doOnNext { onRequestCreated(it) }
      .observeOn(AndroidSchedulers.mainThread())
      .doAfterTerminate { onRequestFinished() }
      .map<Any> { HangoutResult.success(request) }
      .onErrorReturn { HangoutResult.error(request, it) }
      .subscribe({ result ->
        resultRelay.accept(result)
        // Failed results notify hangoutUpdatesRelay too, as long as the call is not silent and a
        // hangout id was given.
        if (!silent && hangoutId != null) hangoutUpdatesRelay.accept(hangoutId)
      }, { failureRelay.accept(it) })
  }

  /** Asks the server for the user again, so that the hangout status shown is current. */
  fun refreshUserStatus(forceRefresh: Boolean) {
    // forceRefresh sends "no-cache" in place of null. A response without a body becomes an
    // HttpException and ends up on failureRelay.
    statusDisposable = api.getUser(account.userId, if (forceRefresh) "no-cache" else null)
      .map { response -> response.body() ?: throw retrofit2.HttpException(response) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ user: User ->
        account.updateUser(user)
        // sessionRelay gets the user only after the account already holds it.
        sessionRelay.accept(user)
      }, { failureRelay.accept(it) })
  }

  /** Turns hangouts off for the user and keeps the account in step with the answer. */
  fun disableHangouts(userId: String): Observable<User> =
    api.putUser(userId, User.updateHangoutStatus(userId, HangoutStatus.create(false)))
      .doOnNext { account.updateUser(it) }

  fun clearCache() {
    httpCacheHolder.clearCache()
  }

  /** The user left the hangout: the joined list and the search must be loaded again. */
  fun removeHangout(hangoutId: String) {
    httpCacheHolder.invalidateHangout(hangoutId)
    httpCacheHolder.invalidateUrlsEndingWith("/hangouts/joined")
    httpCacheHolder.invalidateHangoutSearch()
    // Clears the open chat id only when it is the hangout being removed; any other open chat is
    // kept.
    if (activeHangoutId == hangoutId) activeHangoutId = null
    completionRelay.accept(true)
  }

  /** Carries the outcome of a hangout request to resultRelay; error is null on success. */
  class HangoutResult(@JvmField val request: HangoutRequest, @JvmField val error: Throwable?) {
    /**
     * True exactly when no error is held.
     */
    val isSuccess: Boolean get() = error == null

    companion object {
      @JvmStatic fun success(request: HangoutRequest) = HangoutResult(request, null)
      @JvmStatic fun error(request: HangoutRequest, error: Throwable) = HangoutResult(request, error)
    }
  }

  companion object {
    /**
     * Debounce for prediction queries, in milliseconds.
     */
    const val DEFAULT_DELAY_MS = 500

    @JvmStatic
    fun isHangoutAvailable(account: CsAccount?): Boolean {
      // Returns false for a null account, user or status, or for a status that is not enabled.
      return account?.user?.hangoutStatus?.enabled == true
    }

    /**
     * Throws when the server answered without the created request, so the chain ends in
     * HangoutResult.error.
     */
    @JvmStatic
    fun checkResponse(request: HangoutRequest) {
      if (request.id == null) {
        throw IllegalStateException("Hangout request was not created: " + request.typeId)
      }
    }
  }

}
