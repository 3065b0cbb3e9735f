package com.fentevia.mobile

import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import com.fentevia.mobile.dagger.ObjectGraph
import com.fentevia.mobile.data.AccountUtils
import com.fentevia.mobile.data.Injector
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.CustomBrazeNotificationFactory
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.mortar.MortarScope
import com.fentevia.mobile.manager.SignOutManager
import com.fentevia.mobile.service.scheduleMigrateWorker
import com.braze.Braze
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import rx.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * The application. It holds the Dagger graph built from [Modules], plus the user graph: the
 * [AuthenticatedModule] for the signed-in account, or the [UnAuthenticatedModule] when nobody is
 * signed in. The Mortar root scope sits on the user graph, so activities see the current user.
 * Account-wide events (session expired, suspended, client too old ...) are published as streams
 * that the main activity listens to.
 */
class CsApp : Application(), Injector, Configuration.Provider {

  lateinit var objectGraph: ObjectGraph
  private var userGraph: ObjectGraph? = null
  private var rootScope: MortarScope? = null
  private var startedActivities = 0

  /** The signed-in account, or null when signed out. */
  var csAccount: CsAccount? = null
    private set

  private val signOutState = PublishSubject.create<ApplicationSigningOutStateChange>()
  private val accountSuspended = PublishSubject.create<Any>()
  private val membershipExpired = PublishSubject.create<Any>()
  private val clientVersionTooOld = PublishSubject.create<Any>()

  override fun onCreate() {
    super.onCreate()
    if (Timber.treeCount == 0) Timber.plant(DebugReportingTree())
    try {
      RxJavaPlugins.getInstance().registerSchedulersHook(CustomRxJavaSchedulersHook())
    } catch (e: IllegalStateException) {
      // RxJava 1 takes one hook per process; another app instance in it (as in tests) keeps the first.
    }
    FirebaseApp.initializeApp(this)
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
    objectGraph = ObjectGraph.create(*Modules.list(this))
    objectGraph.inject(this)
    // Braze builds the notifications of its pushes with the app's factory (member check, groups).
    Braze.customBrazeNotificationFactory = objectGraph.get(CustomBrazeNotificationFactory::class.java)
    registerActivityLifecycleCallbacks(VisibilityCallbacks())
    loadUserScope()
    // A 1.X install left its session preferences and system accounts: MigrateWorker clears them once.
    if (getSharedPreferences("sessionPrefs", MODE_PRIVATE).all.isNotEmpty() ||
        AccountManager.get(this).getAccountsByType("com.fentevia.mobile.android.account").isNotEmpty()) {
      WorkManager.getInstance(this).scheduleMigrateWorker()
    }
  }

  /** A signed-in account is read back from the session preferences; else the graph is signed out. */
  private fun loadUserScope() {
    val account = if (AccountUtils.getUserId(this) != null && AccountUtils.hasValidSession(this)) {
      CsAccount.loadFromPreferences(this, objectGraph.get(Gson::class.java))
    } else null
    val graph = if (account != null) {
      objectGraph.plus(AuthenticatedModule(account))
    } else {
      objectGraph.plus(UnAuthenticatedModule())
    }
    csAccount = account
    userGraph = graph
    if (account != null) graph.inject(account)
    rootScope = Mortar.createRootScope(graph)
  }

  /**
   * Drops the user graph and the root scope on it, and builds them again from the stored session.
   * Activities still open keep their scopes until they are destroyed.
   */
  fun resetUserScope() {
    rootScope = null
    userGraph = null
    csAccount = null
    loadUserScope()
  }

  override fun getSystemService(name: String): Any? {
    if ("mortar_scope" == name) return rootScope
    return super.getSystemService(name)
  }

  /** Injects [target] from the user graph (signed in or not). */
  fun inject(target: Any) {
    (userGraph ?: objectGraph).inject(target)
  }

  /** Injects [target] only when someone is signed in; returns whether it did. */
  override fun injectAuthenticated(target: Any): Boolean {
    val graph = userGraph
    if (csAccount == null || graph == null) return false
    graph.inject(target)
    return true
  }

  /** Gets an instance from the user graph. */
  fun <T> get(type: Class<T>): T = (userGraph ?: objectGraph).get(type)

  /** WorkManager starts on first use with this configuration (no initializer is declared). */
  override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

  fun isApplicationVisible(): Boolean = startedActivities > 0

  fun onSessionExpired() {
    Timber.w("Session expired")
    SignOutManager.scheduleSignOutWorker(WorkManager.getInstance(this), "session_expired")
  }

  fun onApplicationKilled() {
    SignOutManager.scheduleSignOutWorker(WorkManager.getInstance(this), "application_killed")
  }

  fun onAccountSuspended() = accountSuspended.onNext(Unit)

  fun onMembershipExpired() = membershipExpired.onNext(Unit)

  fun onClientVersionTooOld() = clientVersionTooOld.onNext(Unit)

  fun triggerApplicationKilled() = onApplicationKilled()

  fun triggerApplicationSignOutStateChange(change: ApplicationSigningOutStateChange) =
      signOutState.onNext(change)

  fun listenApplicationSignOutState(): Observable<ApplicationSigningOutStateChange> = signOutState

  fun listenAccountSuspended(): Observable<Any> = accountSuspended

  fun listenMembershipExpired(): Observable<Any> = membershipExpired

  fun listenClientVersionTooOld(): Observable<Any> = clientVersionTooOld

  /** Counts started activities, so the app knows whether anything of it is on screen. */
  private inner class VisibilityCallbacks : ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) { startedActivities++ }
    override fun onActivityStopped(activity: Activity) { startedActivities-- }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
  }

  /**
   * Named among the signed-in graph's injects (AuthenticatedModule), so that graph links only when
   * the class exists. Nothing in the code reads it; it has no injected members.
   */
  class AuthenticatedLifecycle

  /** Sent when a sign-out starts ([isSigningOut] true) and when it has ended. */
  class ApplicationSigningOutStateChange(val cause: Cause, val isSigningOut: Boolean) {
    enum class Cause {
      APPLICATION_KILLED, USER_REQUESTED_SIGN_OUT, SESSION_EXPIRED, APP_MIGRATION, SESSION_RECONCILIATION
    }
  }
}
