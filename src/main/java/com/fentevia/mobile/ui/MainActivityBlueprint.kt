/*
 * Runs the signed-in main screen. The Presenter sends signed-out launches to setup and builds the
 * first backstack from the launch intent, which may carry a deep link, a notification, a shared
 * image, a screen extra or a shortcut. onLoad subscribes to app-wide streams for sign-out,
 * suspension, membership expiry and outdated client, and binds four popup presenters to the view;
 * dropView unbinds the popups and onExitScope disposes the streams. attachActivity runs on each
 * activity attach: it checks that the account is current, registers for push, and refreshes stale
 * account or quota data. Any read of account throws if no account was injected.
 */
package com.fentevia.mobile.ui

import android.accounts.AccountManager
import android.app.Activity
import android.app.Notification
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.core.app.RemoteInput
import androidx.work.WorkManager
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.data.RxUtils
import com.fentevia.mobile.flow.Backstack
import com.fentevia.mobile.ui.util.trackScreen
import com.fentevia.mobile.flow.Parcer
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.SyncManager
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.service.account.scheduleRefresh
import com.fentevia.mobile.service.fcm.FcmRegistrationManager
import com.fentevia.mobile.ui.base.BaseActivity
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.ui.dashboard.DashboardScreen
import com.fentevia.mobile.ui.hangout.HangoutsScreen
import com.fentevia.mobile.ui.messaging.ConversationScreen
import com.fentevia.mobile.ui.messaging.InboxFilter
import com.fentevia.mobile.ui.messaging.InboxScreen
import com.fentevia.mobile.ui.paywall.Args
import com.fentevia.mobile.ui.paywall.PaywallScreen
import com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen
import com.fentevia.mobile.ui.settings.NotificationSettingsBrazeScreen
import com.fentevia.mobile.ui.setup.SetupActivity
import com.fentevia.mobile.ui.view.AlertPopup
import com.fentevia.mobile.ui.view.MainView
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.logWorkerScheduled
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.internal.bind.util.ISO8601Utils
import io.branch.referral.Branch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.ParsePosition
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.cancel
import timber.log.Timber

/**
 * Its Dagger module class is empty; every binding it offers is supplied by the module adapter that
 * is keyed to DaggerModule.
 */
open class MainActivityBlueprint(name: String) : BaseActivityBlueprint(name) {

  override fun getDaggerModule(): Any = MainActivityBlueprint.DaggerModule()

  @Module
  class DaggerModule

  @Singleton
  class Presenter @Inject constructor(
      parcer: Parcer<Any?>,
      val app: CsApp,
      val workManager: WorkManager,
      val activityOwner: ActivityOwner,
      keyboardOwner: KeyboardOwner,
      private val signedInAccount: CsAccount?,
      val analytics: Analytics,
      val fcmRegistrationManager: FcmRegistrationManager?,
      val googleApiAvailability: GoogleApiAvailability,
      val deepLinks: DeepLinks,
      val accountManager: AccountManager,
      firebaseDynamicLinks: FirebaseDynamicLinks,
      uploadImageHelper: UploadImageJavaHelper?
  ) : BaseActivityPresenter<MainView>(analytics, parcer, activityOwner, keyboardOwner, googleApiAvailability) {

    /**
     * The popup presenters are created once per Presenter. Each holds no view until onLoad calls
     * takeView.
     */
    val photoUploadFailedPopup = PhotoUploadFailedPresenter(activityOwner, app)
    val firebaseDynamicLinks = firebaseDynamicLinks
    val uploadImageHelper = uploadImageHelper
    /** The signed-out graph binds no account; only signed-in paths read it. */
    val account: CsAccount get() = signedInAccount!!
    /**
     * Passing this lets the popup presenters reach the current activity through findActivity.
     */
    val accountSuspendedPopup = AccountSuspendedPresenter(this)
    val clientVersionTooOldPopup = ClientVersionTooOldPresenter(this)
    val applicationKilledPopup = ApplicationKilledPresenter(this)

    /**
     * These outlive a single view. onLoad replaces each one only when RxUtils.isInactive reports
     * it, and onExitScope disposes them.
     */
    var signOutSubscription: Disposable? = null
    var accountSuspendedSubscription: Disposable? = null
    var membershipExpiredSubscription: Disposable? = null
    var clientVersionTooOldSubscription: Disposable? = null

    /**
     * Each time an activity starts with a member account, a Branch session is started from that
     * activity's intent data, and UniversalReferralCallback receives the result. onLoad registers
     * these callbacks and dropView unregisters them.
     */
    val activityLifecycleCallbacks = object : ActivityOwner.DefaultActivityLifecycleCallbacks() {
      override fun onActivityStarted(activity: Activity) {
        if (account.isMember2) {
          Branch.sessionBuilder(activity)
                  .withCallback(UniversalReferralCallback(this@Presenter, activity))
                  .withData(activity.intent.data)
                  .init()
        }
      }
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      val activity = findActivity()

      // Without an account, setup is started and the activity finishes. super.onLoad, the
      // subscriptions and the popups below therefore never run in the signed-out case.
      if (signedInAccount == null) {
        Timber.d("Main activity created - user unauthenticated")
        val intent = activity!!.intent
        if (intent != null) {
          // A shared image is wrapped under the IMAGE_SEND extra of an intent aimed at
          // MainActivity. createBackstack and onNewIntent unwrap the same key after setup.
          val isImageShared = DeepLinks.isImageShare(intent)
          if (isImageShared) {
            val intentImageUpload = Intent(this.view!!.context, MainActivity::class.java)
            Timber.d("Trying to upload image - Redirect to Entry screen")
            intentImageUpload.putExtra("com.fentevia.mobile.android.extras.IMAGE_SEND", intent)
            // Only the shared-image path passes true to startSetup; both plain redirects pass
            // false with the activity's own intent.
            SetupActivity.startSetup(this.view!!.context, intentImageUpload, true)
          } else {
            Timber.d("Redirect to Entry screen")
            SetupActivity.startSetup(activity, activity.intent, false)
          }
        } else {
          Timber.d("Redirect to Entry screen")
          SetupActivity.startSetup(activity, activity.intent, false)
        }

        activity.finish()
        return
      }

      // Everything from here on assumes a signed-in account. The this.view!! reads below throw if
      // no view is attached when onLoad runs.
      super.onLoad(savedInstanceState)

      // Dynamic links are read only for members. The same DismissListener type handles both
      // success and failure, so either outcome ends in one handler.
      if (account.isMember2) {
        val applicationContext = activity!!.applicationContext
        firebaseDynamicLinks.getDynamicLink(activity.intent)
            .addOnSuccessListener(DismissListener(this, applicationContext))
            .addOnFailureListener(DismissListener(this, applicationContext))
      }

      if (RxUtils.isInactive(signOutSubscription)) {
        signOutSubscription = app.listenApplicationSignOutState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClickDispatcher(this, 0), RxUtils.createEmptyAction())
      }
      if (RxUtils.isInactive(accountSuspendedSubscription)) {
        accountSuspendedSubscription = app.listenAccountSuspended()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClickDispatcher(this, 1), RxUtils.createEmptyAction())
      }
      // The expiry stream passes three filters, then throttleFirst keeps the first event in each
      // 300 ms window on the computation scheduler before switching to the main thread. For
      // example, events at 0, 100 and 350 ms let through 0 and 350.
      if (RxUtils.isInactive(membershipExpiredSubscription)) {
        membershipExpiredSubscription = app.listenMembershipExpired()
                .filter(ClickDispatcher(this, 0))
                .filter(ClickDispatcher(this, 1))
                .filter(ClickDispatcher(this, 2))
                .throttleFirst(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClickDispatcher(this, 2), RxUtils.createEmptyAction())
      }
      if (RxUtils.isInactive(clientVersionTooOldSubscription)) {
        clientVersionTooOldSubscription = app.listenClientVersionTooOld()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClickDispatcher(this, 3), RxUtils.createEmptyAction())
      }

      // takeView binds each popup presenter to its widget in MainView. dropView releases the same
      // four widgets.
      photoUploadFailedPopup.takeView(this.view!!.photoUploadFailedPopup)
      accountSuspendedPopup.takeView(this.view!!.accountSuspendedPopup)
      clientVersionTooOldPopup.takeView(this.view!!.clientVersionTooOldPopup)
      applicationKilledPopup.takeView(this.view!!.applicationKilledPopup)
      val activityLifecycleCallbacks = activityLifecycleCallbacks
      // dropView unregisters this same object, which keeps registration and removal paired across
      // view reloads.
      activityOwner.registerLifecycleCallbacks(activityLifecycleCallbacks)

      // This forces uploadImageHelper to be non-null. Its status reports go to
      // UploadStatusListener, which shows the upload-failed popup.
      uploadImageHelper!!.getStatusUpdate(UploadStatusListener(this))
    }

    /**
     * Relaunches rather than reusing the current activity. It unwraps a nested share intent,
     * finishes the current activity, drops any intent whose component names another package, and
     * restarts the rest pinned to this package.
     */
    override fun onNewIntent(intent: Intent) {
      val intentOrIntentToUpload: Intent

      Timber.d("MainActivityBluePrint - onNewIntent(): %s", intent)

      if (intent.hasExtra("com.fentevia.mobile.android.extras.IMAGE_SEND")) {
        intentOrIntentToUpload = intent.getParcelableExtra<Intent>("com.fentevia.mobile.android.extras.IMAGE_SEND") as Intent
      } else {
        intentOrIntentToUpload = intent
      }

      val activity = getActivity()
      activity!!.finish()
      val component = intentOrIntentToUpload.component
      if (component != null && component.packageName != activity.packageName) {
        Timber.d("Ignoring intent outside of the app: %s", component)
        return
      }
      // Clearing the selector makes resolution use this intent itself. setPackage then limits it
      // to this app's components.
      intentOrIntentToUpload.selector = null
      intentOrIntentToUpload.setPackage(activity.packageName)
      activity.startActivity(intentOrIntentToUpload)
    }

    /**
     * Returns null when no activity is attached. The cast throws if the attached activity is not a
     * MainActivity.
     */
    override fun findActivity(): MainActivity? {
      return activityOwner.getActivity() as MainActivity?
    }

    /**
     * Builds the initial backstack from the launch intent. Throws
     * UnsupportedFenteviaLinkException when an FCM link maps to no screen.
     */
    @Throws(UnsupportedFenteviaLinkException::class)
    override fun createBackstack(): Backstack {
      var intent = getActivity()!!.intent

      // The nested original share intent replaces the wrapper, so the type checks below see the
      // shared content rather than the MainActivity wrapper.
      if (intent.hasExtra("com.fentevia.mobile.android.extras.IMAGE_SEND")) {
        Timber.d("MainActivityBluePrint - Intent has extra EXTRA_SEND")
        intent = intent.getParcelableExtra<Intent>("com.fentevia.mobile.android.extras.IMAGE_SEND")
      }

      // Resolve the screen(s) the intent points to
      Timber.d("Screen from intent: %s", intent)
      var viewStack: Any? = null
      if (intent != null) {
        // Opening from a notification logs notification_select with the notification id before the
        // link itself is resolved.
        if (intent.hasExtra("com.fentevia.mobile.android.extras.NOTIFICATION")) {
          val notificationId = intent.getStringExtra("com.fentevia.mobile.android.extras.NOTIFICATION")
          val notificationController = deepLinks.notificationController
          val bundle = Bundle(2)
          bundle.putString("id", notificationId)
          bundle.putString("source", if (TextUtils.isEmpty(null)) "fentevia" else null)
          if (!TextUtils.isEmpty(null)) {
            bundle.putString("campaign", null)
          }
          notificationController.analytics.logEvent(bundle, "notification_select")
        }
        val action = intent.action
        val data = intent.data
        Timber.d("Intent details. Action: %s, data: %s", action, data)
        val host = deepLinks.host
        val type: DeepLinks.DeepLinkType?
        if (Intent.ACTION_VIEW == action && data != null && host.equals(data.host, ignoreCase = true)) {
          type = DeepLinks.DeepLinkType.VIEW
        } else if (Intent.ACTION_MAIN == action && data != null && host.equals(data.host, ignoreCase = true)) {
          type = DeepLinks.DeepLinkType.INVITE
        } else if (intent.hasExtra("fentevia.uri")) {
          type = DeepLinks.DeepLinkType.FCM
        } else if (DeepLinks.isImageShare(intent)) {
          type = DeepLinks.DeepLinkType.PHOTO_UPLOAD
        } else if (intent.hasExtra(MainActivity.EXTRA_SCREEN)) {
          val screenExtra = intent.getParcelableExtra<Parcelable>(MainActivity.EXTRA_SCREEN)
          val results = RemoteInput.getResultsFromIntent(intent)
          // A screen extra becomes VOICE_REPLY only when the RemoteInput results hold voice reply
          // text and the screen is a ConversationScreen. Otherwise the screen is shown as it is.
          type = if (results?.getCharSequence("com.fentevia.mobile.android.extras.EXTRA_VOICE_REPLY") != null &&
                  screenExtra is ConversationScreen) {
            DeepLinks.DeepLinkType.VOICE_REPLY
          } else {
            DeepLinks.DeepLinkType.SCREEN
          }
        } else if (intent.categories != null &&
                intent.categories!!.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
          type = DeepLinks.DeepLinkType.NOTIFICATION_SETTINGS
        } else if (data != null && "cs" == data.scheme) {
          val dataHost = data.host
          if ("viewInbox" == dataHost) {
            type = DeepLinks.DeepLinkType.INBOX
          } else if ("viewHangouts" == dataHost) {
            type = DeepLinks.DeepLinkType.HANGOUTS
          } else {
            Timber.d("Intent has no specific requirement")
            type = null
          }
        } else {
          Timber.d("Intent has no specific requirement")
          type = null
        }

        if (type != null) {
          val deepLinkAnalytics = deepLinks.analytics
          when (type) {
            // Browser and invite links pass false to resolveScreen, while FCM links pass true. A
            // null result here leaves viewStack null, so only the default screen is shown.
            DeepLinks.DeepLinkType.VIEW, DeepLinks.DeepLinkType.INVITE -> {
              val uri = intent.data
              if (uri != null) {
                viewStack = deepLinks.resolveScreen(false, uri)
              }
            }
            DeepLinks.DeepLinkType.FCM -> {
              val link = intent.getStringExtra("fentevia.uri")
              Timber.d("Handle FCM notification open: %s", link)
              val uri = Uri.parse(link)
              viewStack = deepLinks.resolveScreen(true, uri)
              // Unlike view links, an FCM link that resolveScreen cannot map does not fall back to
              // the default screen. It is thrown as the unsupported-link exception for the caller
              // of createBackstack.
              if (viewStack == null) {
                Timber.d("FCM Notification external link")
                throw UnsupportedFenteviaLinkException(true, uri)
              }
            }
            DeepLinks.DeepLinkType.PHOTO_UPLOAD -> {
              Timber.d("Intent has Images in extra")
              // ACTION_SEND adds one stream uri and ACTION_SEND_MULTIPLE replaces the list with
              // the whole extra. Any other action leaves the list empty, so the photo screen opens
              // with no photos and value 0 is logged. Three shared images log value 3.
              var uris: MutableList<Uri?> = ArrayList(1)
              if (Intent.ACTION_SEND == intent.action) {
                uris.add(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
              } else if (Intent.ACTION_SEND_MULTIPLE == intent.action) {
                @Suppress("UNCHECKED_CAST")
                uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) as MutableList<Uri?>
              }
              val photos = uris.stream().map(UriMapper(0)).collect(Collectors.toList())
              val bundle = Bundle(1)
              bundle.putLong("value", uris.size.toLong())
              deepLinkAnalytics.logEvent(bundle, "photo_shared_intent")
              viewStack = PhotoUploadScreen(null, null, photos)
            }
            DeepLinks.DeepLinkType.VOICE_REPLY -> {
              val screen = intent.getParcelableExtra<ConversationScreen>(MainActivity.EXTRA_SCREEN)
              Timber.d("Intent has Screen in Extra: %s", screen!!.javaClass.simpleName)
              val results = RemoteInput.getResultsFromIntent(intent)
              var reply: CharSequence? = null
              if (results != null) {
                reply = results.getCharSequence("com.fentevia.mobile.android.extras.EXTRA_VOICE_REPLY")
              }
              // VOICE_REPLY is chosen only when this text existed. It is copied into the screen's
              // data text before the screen is pushed.
              screen.data.text = reply!!.toString()
              viewStack = screen
            }
            DeepLinks.DeepLinkType.SCREEN -> {
              viewStack = intent.getParcelableExtra<Parcelable>(MainActivity.EXTRA_SCREEN)
              Timber.d("Intent has Screen in Extra: %s", viewStack!!.javaClass.simpleName)
            }
            DeepLinks.DeepLinkType.NOTIFICATION_SETTINGS -> {
              Timber.d("Intent has INTENT_CATEGORY_NOTIFICATION_PREFERENCES in extra")
              viewStack = NotificationSettingsBrazeScreen()
            }
            DeepLinks.DeepLinkType.INBOX -> {
              val bundle = Bundle(1)
              bundle.putString("action", "inbox_page")
              deepLinkAnalytics.logEvent(bundle, "app_shortcut")
              viewStack = InboxScreen(InboxFilter.ALL)
            }
            DeepLinks.DeepLinkType.HANGOUTS -> {
              val bundle = Bundle(1)
              bundle.putString("action", "hangouts_page")
              deepLinkAnalytics.logEvent(bundle, "app_shortcut")
              viewStack = HangoutsScreen()
            }
            else -> Timber.d("Intent has no specific requirement")
          }
        }
      }

      // Linked screens are used only for members; non-members get just the default screen. A list
      // gets the default pushed beneath it unless its first entry already equals the default. With
      // default D, [A, B] gives D, A, B and [D, B] gives D, B. A single screen equal to D gives a
      // one-entry stack.
      val defaultScreen = getViewState()
      if (viewStack != null && account.isMember2) {
        if (viewStack is List<*>) {
          val screens = viewStack
          if (screens[0] == defaultScreen) {
            return Backstack.builder().pushAll(screens).build()
          } else {
            return Backstack.builder()
                    .push(defaultScreen)
                    .pushAll(screens)
                    .build()
          }
        }
        return if (viewStack == defaultScreen) {
          Backstack.of(defaultScreen)
        } else {
          Backstack.builder()
                  .push(defaultScreen)
                  .push(viewStack)
                  .build()
        }
      }
      return Backstack.of(defaultScreen)
    }

    /**
     * Non-members get PaywallScreen carrying the activity intent, which is null when no activity
     * is attached; members get DashboardScreen. createBackstack compares linked screens against
     * this value by equality.
     */
    override fun getViewState(): Any {
      val intent = findActivity()?.intent
      return if (!account.isMember2) {
        PaywallScreen(Args(intent, true))
      } else DashboardScreen()
    }

    override fun trackScreen(analytics: Analytics, blueprint: Blueprint) {
      analytics.trackScreen(blueprint)
    }

    override fun attachActivity(activity: BaseActivity?) {
      super.attachActivity(activity)

      // An account that is not current sends the user back to setup and finishes the activity
      // before any other step here.
      if (!account.isCurrentAccount) {
        SetupActivity.startSetup(activity, activity!!.intent, false)
        activity.finish()
        return
      }

      // Push registration is attempted only when Play services report SUCCESS and sessionPrefsV5
      // holds no gcmInstanceId. A stored id only logs.
      if (googleApiAvailability.isGooglePlayServicesAvailable(activity!!) == ConnectionResult.SUCCESS) {
        val registrationId = if (!account.isCurrentAccount) {
          null
        } else {
          account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).getString("gcmInstanceId", null)
        }

        if (registrationId == null) {
          val googleApiAvailability = this.googleApiAvailability
          fcmRegistrationManager!!.register(googleApiAvailability!!, false)
        } else {
          Timber.v("Device registered")
        }
      }

      // Checking isShowing keeps a second copy of the popup from opening when attach runs again
      // while the first is still visible.
      if (account.hasUploadPhotoFailed() && !this.view!!.photoUploadFailedPopup.isShowing()) {
        photoUploadFailedPopup.show(
                AlertPopup.AlertInfo(
                        app.getString(R.string.dialog_upload_photo_failed_message),
                        app.getString(R.string.dialog_upload_photo_failed_retry),
                        app.getString(R.string.dialog_upload_photo_failed_cancel))
        )
      }

      // With no account of this type the method returns here. The refresh and quota steps below
      // are skipped as well. The sync flags are read from the first account only.
      val accountsByType = accountManager.getAccountsByType("com.fentevia")
      if (accountsByType.size == 0) {
        Timber.w("Requested a Sync without account")
        return
      }
      val conversationSync = ContentResolver.getSyncAutomatically(
              accountsByType[0],
              "com.fentevia.mobile.provider.dataprovider"
      )
      val masterSync = ContentResolver.getMasterSyncAutomatically()

      // Both flags reach analytics as the text true or false.
      analytics.setUserProperty("ConversationsSyncEnabled", conversationSync.toString() + "")
      analytics.setUserProperty("MasterSyncEnabled", masterSync.toString() + "")

      // The account counts as stale when no user is loaded or the last refresh is more than 12
      // hours old. At 13 hours, 46,800,000 ms exceeds 43,200,000 ms, so a refresh is scheduled
      // with zero delay.
      if (account.user == null ||
              System.currentTimeMillis() - account.lastRefreshTime > DateUtils.HOUR_IN_MILLIS * 12
      ) {
        Timber.d("Account stale, Scheduling an Account refresh")
        account.analytics.logWorkerScheduled("account-refresh")
        scheduleRefresh(account.workManager, "account-refresh", 0L, TimeUnit.SECONDS)
      }

      // A stored quota stays while its reset date parses and is now or later. An hour ahead gives
      // a difference of 3,600,000, which is at least 0, so the method returns. A missing date, a
      // past date or a parse error clears the quota and its date and requests a system sync.
      if (account.getConversationLeftQuota() != null) {
        val now = PlatformUtils.currentTimeMillis(account.app)
        val resetDateString = if (!account.isCurrentAccount) {
          null
        } else {
          account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).getString("conversationLeftQuotaResetDate", null)
        }
        try {
          if (resetDateString != null && ISO8601Utils.parse(resetDateString, ParsePosition(0)).time - now >= 0L) {
            return
          }
        } catch (e: ParseException) {
          Timber.e(e, "Error while parsing conversationLeftQuotaReset")
        }
        account.setConversationLeftQuota(null)
        account.setConversationLeftQuotaResetDate(null)
        SyncManager.requestSystemSync(account.app)
      }
    }

    /**
     * All four streams are disposed here. Only signOutSubscription is also set to null; the others
     * are left for onLoad's isInactive checks.
     */
    override fun onExitScope() {
      if (signOutSubscription != null) {
        signOutSubscription!!.dispose()
        signOutSubscription = null
      }
      RxUtils.disposeIfActive(accountSuspendedSubscription)
      RxUtils.disposeIfActive(membershipExpiredSubscription)
      RxUtils.disposeIfActive(clientVersionTooOldSubscription)
    }

    /**
     * Undoes onLoad in the same groups: the lifecycle callbacks, the four popup bindings and, when
     * present, the upload helper's coroutine scope.
     */
    override fun dropView(mainView: MainView) {
      super.dropView(mainView)
      val activityLifecycleCallbacks = activityLifecycleCallbacks
      activityOwner.unregisterLifecycleCallbacks(activityLifecycleCallbacks)
      photoUploadFailedPopup.dropView(mainView.photoUploadFailedPopup)
      accountSuspendedPopup.dropView(mainView.accountSuspendedPopup)
      clientVersionTooOldPopup.dropView(mainView.clientVersionTooOldPopup)
      applicationKilledPopup.dropView(mainView.applicationKilledPopup)

      if (uploadImageHelper != null) {
        uploadImageHelper.scope.cancel(null)
      }
    }

    inner class BranchException(message: String) : Exception(message)
  }

}
