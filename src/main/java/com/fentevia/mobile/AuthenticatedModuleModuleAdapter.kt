/*
 * Registers providers for the objects built around one CsAccount. getBindings adds one provider
 * adapter per key, and each adapter names its own dependencies by the same key strings. An
 * adapter's attach receives a Linker and stores a Binding for each dependency, getDependencies
 * reports those bindings, and get builds the object; attach must run first, since the other two
 * dereference its fields with !!. The account's id and token go into SessionInterceptor, then the
 * CsApiHttpClient OkHttpClient with its four interceptors, then Retrofit and its service proxies,
 * then the managers. Adapters read the account from module.account or through the CsAccount
 * binding, which returns that same object.
 */
package com.fentevia.mobile

import androidx.work.WorkManager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.EventServiceApi
import com.fentevia.api.cs.ProfileServiceApi
import com.fentevia.api.cs.interceptors.SessionInterceptor
import com.fentevia.api.cs.paywall.ManageAccountService
import com.fentevia.api.cs.paywall.PaywallService
import com.fentevia.api.util.AnnotatedConverters
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.data.AppInterceptor
import com.fentevia.mobile.data.CsHeaderInterceptor
import com.fentevia.mobile.data.CurrentUserIdProvider
import com.fentevia.mobile.data.DateInterceptor
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.api.RxApiHttpExceptionCallAdapterFactory
import com.fentevia.mobile.data.inbox.ConversationsDbListener
import com.fentevia.mobile.data.upload.ImageUploadSuccessEvent
import com.fentevia.mobile.image_upload.AwsClientManager
import com.fentevia.mobile.image_upload.ImageQueueProvider
import com.fentevia.mobile.image_upload.ImageUploadService
import com.fentevia.mobile.image_upload.PersistentImageQueueProvider
import com.fentevia.mobile.manager.BadgesManager
import com.fentevia.mobile.manager.ConversationManager
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.manager.HangoutManager
import com.fentevia.mobile.manager.HangoutsManager
import com.fentevia.mobile.manager.HangoutsManagerImpl
import com.fentevia.mobile.manager.InboxObserver
import com.fentevia.mobile.manager.MembersManager
import com.fentevia.mobile.manager.NotificationController
import com.fentevia.mobile.manager.SyncManager
import com.fentevia.mobile.service.alarm.EventAlarmManager
import com.fentevia.mobile.service.fcm.FcmRegistrationManager
import com.fentevia.mobile.ui.UiModule
import com.fentevia.mobile.ui.UploadImageJavaHelper
import com.google.gson.Gson
import com.squareup.moshi.Moshi

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import nl.qbusict.cupboard.Cupboard

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Contributes AuthenticatedModule's bindings to a BindingsGroup. The backticked name puts a
 * literal $$ into the JVM class name, so renaming this class changes the name that any
 * string-based lookup of it must use. The constructor passes the module class, the three companion
 * arrays and three fixed boolean flags to ModuleAdapter in that positional order.
 */
class `AuthenticatedModule$$ModuleAdapter` : ModuleAdapter<AuthenticatedModule>(AuthenticatedModule::class.java, INJECTABLE_TYPES, STATIC_INJECTIONS, false, INCLUDES, true, false) {
  companion object {
    /**
     * Each entry is "members/" followed by a class's binary name. The escaped \$ yields the
     * literal $ that separates a nested class from its outer class, as in
     * FcmService$AuthenticatedMessageHandler. These are plain strings that the compiler does not
     * check, so a new entry must spell the class name exactly.
     */
    @JvmField
    val INJECTABLE_TYPES = arrayOf(
            "members/com.fentevia.mobile.manager.CsAccount",
            "members/com.fentevia.mobile.service.fcm.FcmService\$AuthenticatedMessageHandler",
            "members/com.fentevia.mobile.service.fcm.FcmRegistrationWorker",
            "members/com.fentevia.mobile.service.sync.ConversationSyncAdapter",
            "members/com.fentevia.mobile.service.sync.EventSyncAdapter",
            "members/com.fentevia.mobile.service.account.SignOutWorker",
            "members/com.fentevia.mobile.service.MigrateWorker",
            "members/com.fentevia.mobile.data.inbox.ConversationDataProvider",
            "members/com.fentevia.mobile.manager.SyncManager",
            "members/com.fentevia.mobile.service.alarm.AlarmNotificationService",
            "members/com.fentevia.mobile.service.account.RefreshAccountWorker",
            "members/com.fentevia.mobile.service.upload.ImageUploadWorker",
            "members/com.fentevia.mobile.service.SyncDashboardWorker",
            "members/com.fentevia.mobile.service.fcm.FcmRegistrationIntentService",
            "members/com.fentevia.mobile.service.fcm.FcmRegistrationManager",
            "members/com.fentevia.mobile.service.HangoutWorker",
            "members/com.fentevia.mobile.manager.HangoutManager",
            "members/com.fentevia.mobile.CsApp\$AuthenticatedLifecycle",
            "members/com.fentevia.mobile.service.alarm.AlarmReceiverMarshmallow",
            "members/com.fentevia.mobile.manager.SignOutManager",
            "members/com.fentevia.mobile.image_upload.ImageUploadService",
            "members/com.fentevia.mobile.service.HandleImageActionService"
    )

    /**
     * An empty array of Class, not null; the ModuleAdapter constructor receives it positionally
     * beside the other two arrays.
     */
    @JvmField
    val STATIC_INJECTIONS = arrayOf<Class<out Any>>()

    /**
     * Lists UiModule as included. Keys that attach methods below request but getBindings does not
     * contribute, such as Gson, CsApp or Cupboard, have to be supplied by an included module or
     * some other part of the graph.
     */
    @JvmField
    val INCLUDES = arrayOf(
            UiModule::class.java
    )
  }

  override fun getBindings(graph: BindingsGroup, module: AuthenticatedModule) {
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.CsAccount", ProvideCsAccountProvidesAdapter(module))
    // Its adapter resolves the CsAccount key, so this key ends at the same account object as the
    // one above.
    graph.contributeProvidesBinding("com.fentevia.mobile.data.CurrentUserIdProvider", ProvideCurrentUserIdProviderProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.DashboardManager", ProvideDashboardManagerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.api.cs.interceptors.SessionInterceptor", ProvideSignInterceptorProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.data.AppInterceptor", ProvideAppInterceptorProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.data.DateInterceptor", ProvideDateInterceptorProvidesAdapter(module))
    // The Retrofit adapter requests the client under this same qualified key, so the two strings
    // must stay identical.
    graph.contributeProvidesBinding("@com.fentevia.mobile.data.CsApiHttpClient()/okhttp3.OkHttpClient", ProvideCsApiOkHttpClientProvidesAdapter(module))
    // Unqualified, so anything in the graph that asks for plain retrofit2.Retrofit gets the
    // instance built over the authenticated API client.
    graph.contributeProvidesBinding("retrofit2.Retrofit", ProvideRestAdapterProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProvideFenteviaServiceAPIProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.api.cs.paywall.PaywallService", ProvidePaywallServiceProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.api.cs.ProfileServiceApi", ProvideProfileServiceApiProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.api.cs.EventServiceApi", ProvideEventServiceApiProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.api.cs.paywall.ManageAccountService", ProvideManageAccountServiceProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.ConversationManager", ProvideConversationPagingManagerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.service.fcm.FcmRegistrationManager", ProvideFcmRegistrationManagerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.SyncManager", ProvideSyncManagerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.BadgesManager", ProvideBadgesMangerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.InboxObserver", ProvideInboxObserverProvidesAdapter(module))
    // A requester must spell the qualifier and the full generic signature exactly as written here,
    // including PublishSubject<...ImageUploadSuccessEvent> and BehaviorSubject<java.lang.Boolean>,
    // to receive these subjects.
    graph.contributeProvidesBinding("@com.fentevia.mobile.data.ImageUploadSuccessSubject()/io.reactivex.subjects.PublishSubject<com.fentevia.mobile.data.upload.ImageUploadSuccessEvent>", ProvideImageUploadSuccessSubjectProvidesAdapter(module))
    graph.contributeProvidesBinding("@com.fentevia.mobile.data.ImageUploadProgressSubject()/io.reactivex.subjects.BehaviorSubject<java.lang.Boolean>", ProvideImageUploadProgressSubjectProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.service.alarm.EventAlarmManager", ProvideAlarmHelperProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.HangoutManager", ProvideHangoutManagerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.MembersManager", ProvideMembersManagerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.manager.HangoutsManager", ProvideHangoutsManagerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.data.inbox.ConversationsDbListener", ProvideConversationsDbListenerProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.image_upload.ImageUploadService", ProvideImageUploadServiceProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.ui.UploadImageJavaHelper", ProvideUploadImageJavaHelperProvidesAdapter(module))
  }

  /**
   * Supplies DashboardManager from seven bindings. It reaches the account through the CsAccount
   * binding rather than through module.account; both paths end at the same object, because that
   * binding returns module.account.
   */
  class ProvideDashboardManagerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<DashboardManager>("com.fentevia.mobile.manager.DashboardManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideDashboardManager") {
    /**
     * Each Binding field stays null until attach fills it. getDependencies and get dereference
     * them with !!, so calling either before attach throws NullPointerException; the same holds
     * for every adapter below that has such fields.
     */
    var app: Binding<CsApp>? = null
    var account: Binding<CsAccount>? = null
    var geoLocationManager: Binding<GeoLocationManager>? = null
    var api: Binding<FenteviaServiceAPI>? = null
    var httpUserCache: Binding<HttpCacheHolder>? = null
    var notificationController: Binding<NotificationController>? = null
    var retrofit: Binding<Retrofit>? = null

    init {
      setLibrary(true)
    }

    /**
     * Looks up each dependency by key through the linker, naming AuthenticatedModule as the
     * requester and passing this class's loader. The result is cast unchecked to the expected
     * Binding type, so a key bound to a different type fails with a ClassCastException in get, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.app = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideDashboardManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", AuthenticatedModule::class.java, ProvideDashboardManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsAccount>?
      this.geoLocationManager = linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager", AuthenticatedModule::class.java, ProvideDashboardManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<GeoLocationManager>?
      this.api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AuthenticatedModule::class.java, ProvideDashboardManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<FenteviaServiceAPI>?
      this.httpUserCache = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", AuthenticatedModule::class.java, ProvideDashboardManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<HttpCacheHolder>?
      this.notificationController = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", AuthenticatedModule::class.java, ProvideDashboardManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<NotificationController>?
      this.retrofit = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvideDashboardManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
    }

    /**
     * Lists the same seven bindings that get reads, all in getBindings and none in
     * injectMembersBindings; when a dependency is added, it has to appear in attach, here and in
     * get.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(app!!)
      getBindings.add(account!!)
      getBindings.add(geoLocationManager!!)
      getBindings.add(api!!)
      getBindings.add(httpUserCache!!)
      getBindings.add(notificationController!!)
      getBindings.add(retrofit!!)
    }

    /**
     * The constructor's parameter order differs from the fetch order: serviceApi goes first and
     * the Retrofit instance last. Reordering the locals is harmless, but the arguments must follow
     * DashboardManager's parameter list.
     */
    override fun get(): DashboardManager {
      // Dependencies are resolved in declaration order.
      val csApp = app!!.get()
      val csAccount = account!!.get()
      val geoManager = geoLocationManager!!.get()
      val serviceApi = api!!.get()
      val cacheHolder = httpUserCache!!.get()
      val controller = notificationController!!.get()
      val restAdapter = retrofit!!.get()
      return DashboardManager(serviceApi, csApp, cacheHolder, csAccount, geoManager, controller, restAdapter)
    }
  }

  /**
   * Hands back module.account itself, so every dependent of the CsAccount key receives the object
   * the module was built with. It has no Binding fields and overrides neither attach nor
   * getDependencies. Its second ProvidesBinding argument is false, as in the CurrentUserIdProvider
   * and UploadImageJavaHelper adapters, while every other adapter here passes true.
   */
  class ProvideCsAccountProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<CsAccount>("com.fentevia.mobile.manager.CsAccount", false, "com.fentevia.mobile.AuthenticatedModule", "provideCsAccount") {
    init {
      setLibrary(true)
    }

    override fun get(): CsAccount {
      // account is a val on the module, so a different account requires a new AuthenticatedModule
      // and a new set of adapters.
      return module.account
    }
  }

  /**
   * Serves the account under the CurrentUserIdProvider key. This compiles only because CsAccount
   * is a subtype of CurrentUserIdProvider. Unlike the CsAccount adapter, it goes through the
   * linker's CsAccount binding rather than reading module.account, and that binding yields the
   * same object.
   */
  class ProvideCurrentUserIdProviderProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<CurrentUserIdProvider>("com.fentevia.mobile.data.CurrentUserIdProvider", false, "com.fentevia.mobile.AuthenticatedModule", "provideCurrentUserIdProvider") {
    var account: Binding<CsAccount>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", AuthenticatedModule::class.java, ProvideCurrentUserIdProviderProvidesAdapter::class.java.classLoader, true, true) as Binding<CsAccount>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      // The module is not a Binding, so the account binding is the only entry needed.
      getBindings.add(account!!)
    }

    override fun get(): CurrentUserIdProvider {
      return account!!.get()
    }
  }

  /**
   * Builds the SessionInterceptor that the CsApiHttpClient adapter places second in the API
   * client's interceptor list.
   */
  class ProvideSignInterceptorProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<SessionInterceptor>("com.fentevia.api.cs.interceptors.SessionInterceptor", true, "com.fentevia.mobile.AuthenticatedModule", "provideSignInterceptor") {
    /**
     * The only linked dependency of this adapter; the user id and token come from the module, not
     * from bindings, so getDependencies lists just this field.
     */
    var sessionCode: Binding<String>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // The session code comes from the CsCode-qualified String binding, not from the account!!.
      this.sessionCode = linker.requestBinding("@com.fentevia.mobile.data.api.CsCode()/java.lang.String", AuthenticatedModule::class.java, ProvideSignInterceptorProvidesAdapter::class.java.classLoader, true, true) as Binding<String>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(sessionCode!!)
    }

    /**
     * Reads userId and accessToken from module.account once, at the moment this runs, and passes
     * those values into the interceptor rather than the account object. The literal
     * "X-CS-Url-Signature" is passed as the second constructor argument.
     */
    override fun get(): SessionInterceptor {
      val code = sessionCode!!.get()
      val account = module.account
      return SessionInterceptor(code, "X-CS-Url-Signature", account!!.userId, account!!.accessToken)
    }
  }

  /**
   * Connects the HTTP layer to the application. AppInterceptor gets an AuthenticatedListener
   * around CsApp, so its listener callbacks end in CsApp handlers such as onSessionExpired or
   * onMembershipExpired.
   */
  class ProvideAppInterceptorProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<AppInterceptor>("com.fentevia.mobile.data.AppInterceptor", true, "com.fentevia.mobile.AuthenticatedModule", "provideAppInterceptor") {
    var application: Binding<CsApp>? = null
    var gson: Binding<Gson>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideAppInterceptorProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.gson = linker.requestBinding("com.google.gson.Gson", AuthenticatedModule::class.java, ProvideAppInterceptorProvidesAdapter::class.java.classLoader, true, true) as Binding<Gson>?
    }

    /**
     * Lists both bindings that get reads. The AuthenticatedListener it creates is plain
     * construction and needs no binding.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
      getBindings.add(gson!!)
    }

    /**
     * Each call creates a new AuthenticatedListener that holds the CsApp fetched here.
     */
    override fun get(): AppInterceptor {
      val app = application!!.get()
      val gsonInstance = gson!!.get()
      return AppInterceptor(gsonInstance, AuthenticatedListener(app))
    }
  }

  /**
   * Gives DateInterceptor only the application. In the API client it becomes the last of the four
   * interceptors that are placed at the front of the list.
   */
  class ProvideDateInterceptorProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<DateInterceptor>("com.fentevia.mobile.data.DateInterceptor", true, "com.fentevia.mobile.AuthenticatedModule", "provideDateInterceptor") {
    var application: Binding<CsApp>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideDateInterceptorProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
    }

    override fun get(): DateInterceptor {
      return DateInterceptor(application!!.get())
    }
  }

  /**
   * Derives the authenticated API client from the DefaultHttpClient-qualified client instead of
   * building one from scratch. SessionInterceptor, AppInterceptor and DateInterceptor come from
   * this module's own adapters. CsHeaderInterceptor, the HttpUserCache holder, the Authenticator
   * and the default client are requested under keys that getBindings does not contribute.
   */
  class ProvideCsApiOkHttpClientProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<OkHttpClient>("@com.fentevia.mobile.data.CsApiHttpClient()/okhttp3.OkHttpClient", true, "com.fentevia.mobile.AuthenticatedModule", "provideCsApiOkHttpClient") {
    /**
     * The seven fields line up one for one with the seven getBindings.add calls and the seven
     * reads in get.
     */
    var defaultClient: Binding<OkHttpClient>? = null
    var sessionInterceptor: Binding<SessionInterceptor>? = null
    var headerInterceptor: Binding<CsHeaderInterceptor>? = null
    var appInterceptor: Binding<AppInterceptor>? = null
    var dateInterceptor: Binding<DateInterceptor>? = null
    var cache: Binding<HttpCacheHolder>? = null
    var authenticator: Binding<Authenticator>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.defaultClient = linker.requestBinding("@com.fentevia.mobile.data.DefaultHttpClient()/okhttp3.OkHttpClient", AuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true) as Binding<OkHttpClient>?
      this.sessionInterceptor = linker.requestBinding("com.fentevia.api.cs.interceptors.SessionInterceptor", AuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true) as Binding<SessionInterceptor>?
      this.headerInterceptor = linker.requestBinding("com.fentevia.mobile.data.CsHeaderInterceptor", AuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true) as Binding<CsHeaderInterceptor>?
      this.appInterceptor = linker.requestBinding("com.fentevia.mobile.data.AppInterceptor", AuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true) as Binding<AppInterceptor>?
      this.dateInterceptor = linker.requestBinding("com.fentevia.mobile.data.DateInterceptor", AuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true) as Binding<DateInterceptor>?
      this.cache = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", AuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true) as Binding<HttpCacheHolder>?
      this.authenticator = linker.requestBinding("okhttp3.Authenticator", AuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true) as Binding<Authenticator>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(defaultClient!!)
      getBindings.add(sessionInterceptor!!)
      getBindings.add(headerInterceptor!!)
      getBindings.add(appInterceptor!!)
      getBindings.add(dateInterceptor!!)
      getBindings.add(cache!!)
      getBindings.add(authenticator!!)
    }

    /**
     * All seven bindings are read before the builder is touched, so a failing dependency stops
     * this method before any client setup begins.
     */
    override fun get(): OkHttpClient {
      val client = defaultClient!!.get()
      val session = sessionInterceptor!!.get()
      val header = headerInterceptor!!.get()
      val app = appInterceptor!!.get()
      val date = dateInterceptor!!.get()
      val holder = cache!!.get()
      val auth = authenticator!!.get()
      // newBuilder starts from the default client's settings and interceptors. In OkHttp, the
      // built client shares the default client's connection pool and dispatcher, and later changes
      // to this builder leave the default client unchanged.
      val builder = client!!.newBuilder()
      // OkHttp consults the authenticator when a response comes back 401. Setting it here replaces
      // any authenticator the default client had.
      builder.authenticator(auth)
      // Each interceptor is prepended: the resulting order is app, session, header, date.
      val interceptors = builder.interceptors()
      // Using index 0 each time puts these four ahead of any interceptors inherited from the
      // default client. Application interceptors run in list order, so AppInterceptor sees each
      // request first and each response last. Example: with one inherited interceptor X, the list
      // ends as app, session, header, date, X.
      interceptors.add(0, date)
      interceptors.add(0, header)
      interceptors.add(0, session)
      interceptors.add(0, app)
      // Replaces any cache taken over from the default client with the per-user holder's cache!!.
      builder.cache(holder.cache)
      return builder.build()
    }
  }

  /**
   * Assembles Retrofit from the CsApiHttpClient client, Gson, Moshi and the base URL string. The
   * five service adapters below create their proxies from this binding, and several managers also
   * hold it.
   */
  class ProvideRestAdapterProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<Retrofit>("retrofit2.Retrofit", true, "com.fentevia.mobile.AuthenticatedModule", "provideRestAdapter") {
    /**
     * The endpoint is requested with the CsApiEndpoint qualifier and the client with
     * CsApiHttpClient, so unqualified String or OkHttpClient bindings are never picked up here.
     */
    var client: Binding<OkHttpClient>? = null
    var gson: Binding<Gson>? = null
    var moshi: Binding<Moshi>? = null
    var endpoint: Binding<String>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.client = linker.requestBinding("@com.fentevia.mobile.data.CsApiHttpClient()/okhttp3.OkHttpClient", AuthenticatedModule::class.java, ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true) as Binding<OkHttpClient>?
      this.gson = linker.requestBinding("com.google.gson.Gson", AuthenticatedModule::class.java, ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true) as Binding<Gson>?
      this.moshi = linker.requestBinding("com.squareup.moshi.Moshi", AuthenticatedModule::class.java, ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true) as Binding<Moshi>?
      this.endpoint = linker.requestBinding("@com.fentevia.mobile.data.api.CsApiEndpoint()/java.lang.String", AuthenticatedModule::class.java, ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true) as Binding<String>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(client!!)
      getBindings.add(gson!!)
      getBindings.add(moshi!!)
      getBindings.add(endpoint!!)
    }

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException when the endpoint string is not a
     * valid HTTP or HTTPS URL, or when its path does not end in "/".
     */
    override fun get(): Retrofit {
      val httpClient = client!!.get()
      val gsonInstance = gson!!.get()
      val moshiInstance = moshi!!.get()
      val baseUrl = endpoint!!.get()
      // Each factory is built once per call and used twice: the annotated factory dispatches to
      // both, and gsonFactory is also added on its own as the fallback.
      val moshiFactory = MoshiConverterFactory.create(moshiInstance)
      val gsonFactory = GsonConverterFactory.create(gsonInstance)
      val builder = Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
      // Picks the converter by the @Moshi or @Gson annotation on the service method.
      val converters = AnnotatedConverters.AnnotatedConverterFactory.Builder()
      // These are the annotation classes from com.fentevia.api.util, written out in full
      // because the imported Moshi and Gson names refer to the libraries' own classes.
      converters.add(com.fentevia.api.util.Moshi::class.java, moshiFactory)
      converters.add(com.fentevia.api.util.Gson::class.java, gsonFactory)
      // Retrofit tries converter factories in the order they were added. The annotation-driven
      // factory gets first pick, and the plain Gson factory handles any type it returns no
      // converter for. The Gson factory accepts any type, so it has to stay last. Call adapter
      // factories are also tried in order, so RxApiHttpExceptionCallAdapterFactory is consulted
      // before the stock RxJava2 factory, and createWithScheduler makes that factory subscribe
      // each call on Schedulers.io().
      return builder.addConverterFactory(AnnotatedConverters.AnnotatedConverterFactory(converters.factories))
              .addConverterFactory(gsonFactory)
              .addCallAdapterFactory(RxApiHttpExceptionCallAdapterFactory())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
              .build()
    }
  }

  /**
   * Turns the Retrofit binding into a FenteviaServiceAPI proxy. The four adapters after it do the
   * same for PaywallService, ProfileServiceApi, EventServiceApi and ManageAccountService, so all
   * five services use the same client, converters and call adapters.
   */
  class ProvideFenteviaServiceAPIProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<FenteviaServiceAPI>("com.fentevia.api.cs.FenteviaServiceAPI", true, "com.fentevia.mobile.AuthenticatedModule", "provideFenteviaServiceAPI") {
    var restAdapter: Binding<Retrofit>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.restAdapter = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvideFenteviaServiceAPIProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(restAdapter!!)
    }

    /**
     * Retrofit.create throws IllegalArgumentException if the class is not an interface. Without
     * eager validation, each service method's annotations are checked when that method is first
     * called.
     */
    override fun get(): FenteviaServiceAPI {
      return restAdapter!!.get().create(FenteviaServiceAPI::class.java)
    }
  }

  /**
   * PaywallService proxy, created the same way from the Retrofit binding.
   */
  class ProvidePaywallServiceProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<PaywallService>("com.fentevia.api.cs.paywall.PaywallService", true, "com.fentevia.mobile.AuthenticatedModule", "providePaywallService") {
    var restAdapter: Binding<Retrofit>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.restAdapter = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvidePaywallServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(restAdapter!!)
    }

    override fun get(): PaywallService {
      return restAdapter!!.get().create(PaywallService::class.java)
    }
  }

  /**
   * ProfileServiceApi proxy; the ImageUploadService adapter requests it by this key.
   */
  class ProvideProfileServiceApiProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<ProfileServiceApi>("com.fentevia.api.cs.ProfileServiceApi", true, "com.fentevia.mobile.AuthenticatedModule", "provideProfileServiceApi") {
    var restAdapter: Binding<Retrofit>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.restAdapter = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvideProfileServiceApiProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(restAdapter!!)
    }

    override fun get(): ProfileServiceApi {
      return restAdapter!!.get().create(ProfileServiceApi::class.java)
    }
  }

  /**
   * EventServiceApi proxy; the ImageUploadService adapter also requests it by key.
   */
  class ProvideEventServiceApiProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<EventServiceApi>("com.fentevia.api.cs.EventServiceApi", true, "com.fentevia.mobile.AuthenticatedModule", "provideEventServiceApi") {
    var restAdapter: Binding<Retrofit>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.restAdapter = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvideEventServiceApiProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(restAdapter!!)
    }

    override fun get(): EventServiceApi {
      return restAdapter!!.get().create(EventServiceApi::class.java)
    }
  }

  /**
   * ManageAccountService proxy, created from the same Retrofit binding.
   */
  class ProvideManageAccountServiceProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<ManageAccountService>("com.fentevia.api.cs.paywall.ManageAccountService", true, "com.fentevia.mobile.AuthenticatedModule", "provideManageAccountService") {
    var restAdapter: Binding<Retrofit>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.restAdapter = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvideManageAccountServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(restAdapter!!)
    }

    override fun get(): ManageAccountService {
      return restAdapter!!.get().create(ManageAccountService::class.java)
    }
  }

  /**
   * Builds ConversationManager from nine bindings plus module.account, which it reads directly;
   * the account therefore appears in the constructor call but not in getDependencies. It depends
   * on InboxObserver and BadgesManager, and InboxObserver itself requests BadgesManager under the
   * same key. The SyncManager and ConversationsDbListener adapters both depend on this binding, so
   * a new dependency from ConversationManager on either of them would close a cycle.
   */
  class ProvideConversationPagingManagerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<ConversationManager>("com.fentevia.mobile.manager.ConversationManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideConversationPagingManager") {
    var gson: Binding<Gson>? = null
    var application: Binding<CsApp>? = null
    var notifications: Binding<NotificationController>? = null
    var api: Binding<FenteviaServiceAPI>? = null
    var cupboard: Binding<Cupboard>? = null
    var badgesManager: Binding<BadgesManager>? = null
    var analytics: Binding<Analytics>? = null
    var inboxObserver: Binding<InboxObserver>? = null
    var restAdapter: Binding<Retrofit>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.gson = linker.requestBinding("com.google.gson.Gson", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Gson>?
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.notifications = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<NotificationController>?
      this.api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<FenteviaServiceAPI>?
      this.cupboard = linker.requestBinding("nl.qbusict.cupboard.Cupboard", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Cupboard>?
      this.badgesManager = linker.requestBinding("com.fentevia.mobile.manager.BadgesManager", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<BadgesManager>?
      this.analytics = linker.requestBinding("com.fentevia.mobile.Analytics", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Analytics>?
      this.inboxObserver = linker.requestBinding("com.fentevia.mobile.manager.InboxObserver", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<InboxObserver>?
      this.restAdapter = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvideConversationPagingManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(gson!!)
      getBindings.add(application!!)
      getBindings.add(notifications!!)
      getBindings.add(api!!)
      getBindings.add(cupboard!!)
      getBindings.add(badgesManager!!)
      getBindings.add(analytics!!)
      getBindings.add(inboxObserver!!)
      getBindings.add(restAdapter!!)
    }

    /**
     * The constructor takes the app first and the account second, which differs from the fetch
     * order. It receives both the FenteviaServiceAPI proxy and the Retrofit instance that proxy
     * was created from.
     */
    override fun get(): ConversationManager {
      val gsonInstance = gson!!.get()
      val app = application!!.get()
      val controller = notifications!!.get()
      val serviceApi = api!!.get()
      val cupboardInstance = cupboard!!.get()
      val badges = badgesManager!!.get()
      val analyticsInstance = analytics!!.get()
      val observer = inboxObserver!!.get()
      val retrofit = restAdapter!!.get()
      return ConversationManager(app, module.account, controller, serviceApi, gsonInstance, cupboardInstance, badges, analyticsInstance, observer, retrofit)
    }
  }

  /**
   * Supplies FcmRegistrationManager with the app, the API proxy, WorkManager and Analytics.
   * WorkManager and Analytics are requested under keys that getBindings does not contribute.
   */
  class ProvideFcmRegistrationManagerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<FcmRegistrationManager>("com.fentevia.mobile.service.fcm.FcmRegistrationManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideFcmRegistrationManager") {
    var application: Binding<CsApp>? = null
    var api: Binding<FenteviaServiceAPI>? = null
    var workManager: Binding<WorkManager>? = null
    var analytics: Binding<Analytics>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideFcmRegistrationManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AuthenticatedModule::class.java, ProvideFcmRegistrationManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<FenteviaServiceAPI>?
      this.workManager = linker.requestBinding("androidx.work.WorkManager", AuthenticatedModule::class.java, ProvideFcmRegistrationManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<WorkManager>?
      this.analytics = linker.requestBinding("com.fentevia.mobile.Analytics", AuthenticatedModule::class.java, ProvideFcmRegistrationManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Analytics>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
      getBindings.add(api!!)
      getBindings.add(workManager!!)
      getBindings.add(analytics!!)
    }

    override fun get(): FcmRegistrationManager {
      val app = application!!.get()
      val serviceApi = api!!.get()
      val manager = workManager!!.get()
      val analyticsInstance = analytics!!.get()
      // The account is passed in second position straight from the module, not through the
      // CsAccount binding.
      return FcmRegistrationManager(app, module.account, serviceApi, manager, analyticsInstance)
    }
  }

  /**
   * Builds SyncManager from the app, module.account and ConversationManager.
   * ConversationsDbSyncListener calls its requestSync when conversations change, so the
   * ConversationsDbListener adapter depends on this binding.
   */
  class ProvideSyncManagerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<SyncManager>("com.fentevia.mobile.manager.SyncManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideSyncManager") {
    var application: Binding<CsApp>? = null
    var conversationPagingManager: Binding<ConversationManager>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideSyncManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.conversationPagingManager = linker.requestBinding("com.fentevia.mobile.manager.ConversationManager", AuthenticatedModule::class.java, ProvideSyncManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<ConversationManager>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
      getBindings.add(conversationPagingManager!!)
    }

    override fun get(): SyncManager {
      val app = application!!.get()
      // Fetched under the same ConversationManager key that the ConversationsDbListener adapter
      // also requests.
      val manager = conversationPagingManager!!.get()
      return SyncManager(app, module.account, manager)
    }
  }

  /**
   * BadgesManager needs only the application!!. InboxObserver and ConversationManager both look it
   * up.
   */
  class ProvideBadgesMangerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<BadgesManager>("com.fentevia.mobile.manager.BadgesManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideBadgesManger") {
    var application: Binding<CsApp>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideBadgesMangerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
    }

    override fun get(): BadgesManager {
      return BadgesManager(application!!.get())
    }
  }

  /**
   * Builds InboxObserver from the app, NotificationController, Gson, Cupboard and BadgesManager,
   * with module.account as its last constructor argument. The account is read when get runs and is
   * not declared in getDependencies.
   */
  class ProvideInboxObserverProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<InboxObserver>("com.fentevia.mobile.manager.InboxObserver", true, "com.fentevia.mobile.AuthenticatedModule", "provideInboxObserver") {
    var application: Binding<CsApp>? = null
    var notificationController: Binding<NotificationController>? = null
    var gson: Binding<Gson>? = null
    var cupboard: Binding<Cupboard>? = null
    var badgesManager: Binding<BadgesManager>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideInboxObserverProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.notificationController = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", AuthenticatedModule::class.java, ProvideInboxObserverProvidesAdapter::class.java.classLoader, true, true) as Binding<NotificationController>?
      this.gson = linker.requestBinding("com.google.gson.Gson", AuthenticatedModule::class.java, ProvideInboxObserverProvidesAdapter::class.java.classLoader, true, true) as Binding<Gson>?
      this.cupboard = linker.requestBinding("nl.qbusict.cupboard.Cupboard", AuthenticatedModule::class.java, ProvideInboxObserverProvidesAdapter::class.java.classLoader, true, true) as Binding<Cupboard>?
      this.badgesManager = linker.requestBinding("com.fentevia.mobile.manager.BadgesManager", AuthenticatedModule::class.java, ProvideInboxObserverProvidesAdapter::class.java.classLoader, true, true) as Binding<BadgesManager>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
      getBindings.add(notificationController!!)
      getBindings.add(gson!!)
      getBindings.add(cupboard!!)
      getBindings.add(badgesManager!!)
    }

    override fun get(): InboxObserver {
      val app = application!!.get()
      val controller = notificationController!!.get()
      val gsonInstance = gson!!.get()
      val cupboardInstance = cupboard!!.get()
      val badges = badgesManager!!.get()
      return InboxObserver(app, controller, gsonInstance, cupboardInstance, badges, module.account)
    }
  }

  /**
   * Each call creates a new PublishSubject. It delivers only events pushed after a subscriber
   * attaches, so an upload success emitted before subscription is not replayed. Publishers and
   * subscribers reach each other only through the same instance.
   */
  class ProvideImageUploadSuccessSubjectProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<PublishSubject<ImageUploadSuccessEvent>>("@com.fentevia.mobile.data.ImageUploadSuccessSubject()/io.reactivex.subjects.PublishSubject<com.fentevia.mobile.data.upload.ImageUploadSuccessEvent>", true, "com.fentevia.mobile.AuthenticatedModule", "provideImageUploadSuccessSubject") {
    init {
      setLibrary(true)
    }

    /**
     * No fields, attach or getDependencies: the subject needs nothing from the graph.
     */
    override fun get(): PublishSubject<ImageUploadSuccessEvent> {
      return PublishSubject.create()
    }
  }

  /**
   * BehaviorSubject.createDefault(false) hands each new subscriber the latest value at once,
   * starting with false. For example, a subscriber that arrives after true and then false were
   * emitted receives false immediately, and one that arrives before any emission also gets false.
   */
  class ProvideImageUploadProgressSubjectProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<BehaviorSubject<Boolean>>("@com.fentevia.mobile.data.ImageUploadProgressSubject()/io.reactivex.subjects.BehaviorSubject<java.lang.Boolean>", true, "com.fentevia.mobile.AuthenticatedModule", "provideImageUploadProgressSubject") {
    init {
      setLibrary(true)
    }

    override fun get(): BehaviorSubject<Boolean> {
      return BehaviorSubject.createDefault(false)
    }
  }

  /**
   * Registered under the EventAlarmManager key even though the adapter and its method carry the
   * alarm helper name. It builds the manager from the app, Gson and NotificationController.
   */
  class ProvideAlarmHelperProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<EventAlarmManager>("com.fentevia.mobile.service.alarm.EventAlarmManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideAlarmHelper") {
    var application: Binding<CsApp>? = null
    var gson: Binding<Gson>? = null
    var notificationController: Binding<NotificationController>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideAlarmHelperProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.gson = linker.requestBinding("com.google.gson.Gson", AuthenticatedModule::class.java, ProvideAlarmHelperProvidesAdapter::class.java.classLoader, true, true) as Binding<Gson>?
      this.notificationController = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", AuthenticatedModule::class.java, ProvideAlarmHelperProvidesAdapter::class.java.classLoader, true, true) as Binding<NotificationController>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
      getBindings.add(gson!!)
      getBindings.add(notificationController!!)
    }

    override fun get(): EventAlarmManager {
      val app = application!!.get()
      val gsonInstance = gson!!.get()
      val controller = notificationController!!.get()
      return EventAlarmManager(app, gsonInstance, controller)
    }
  }

  /**
   * HangoutManager has the most dependencies in this file, eleven bindings. They include
   * DashboardManager from this module, plus a ComputationScheduler-qualified Scheduler and a
   * NotificationsInterceptor that getBindings does not contribute. The HangoutsManager adapter
   * depends on this binding, so getting HangoutsManager asks this adapter, which in turn asks for
   * DashboardManager and the Retrofit-backed API.
   */
  class ProvideHangoutManagerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<HangoutManager>("com.fentevia.mobile.manager.HangoutManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideHangoutManager") {
    var app: Binding<CsApp>? = null
    var account: Binding<CsAccount>? = null
    var api: Binding<FenteviaServiceAPI>? = null
    var httpUserCache: Binding<HttpCacheHolder>? = null
    var dashboardManager: Binding<DashboardManager>? = null
    var notificationController: Binding<NotificationController>? = null
    var analytics: Binding<Analytics>? = null
    var workManager: Binding<WorkManager>? = null
    var geoLocationManager: Binding<GeoLocationManager>? = null
    var computationScheduler: Binding<Scheduler>? = null
    var notificationsInterceptor: Binding<NotificationsInterceptor>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.app = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsAccount>?
      this.api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<FenteviaServiceAPI>?
      this.httpUserCache = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<HttpCacheHolder>?
      this.dashboardManager = linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<DashboardManager>?
      this.notificationController = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<NotificationController>?
      this.analytics = linker.requestBinding("com.fentevia.mobile.Analytics", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Analytics>?
      this.workManager = linker.requestBinding("androidx.work.WorkManager", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<WorkManager>?
      this.geoLocationManager = linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<GeoLocationManager>?
      this.computationScheduler = linker.requestBinding("@com.fentevia.mobile.ComputationScheduler()/io.reactivex.Scheduler", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Scheduler>?
      this.notificationsInterceptor = linker.requestBinding("com.fentevia.mobile.NotificationsInterceptor", AuthenticatedModule::class.java, ProvideHangoutManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<NotificationsInterceptor>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(app!!)
      getBindings.add(account!!)
      getBindings.add(api!!)
      getBindings.add(httpUserCache!!)
      getBindings.add(dashboardManager!!)
      getBindings.add(notificationController!!)
      getBindings.add(analytics!!)
      getBindings.add(workManager!!)
      getBindings.add(geoLocationManager!!)
      getBindings.add(computationScheduler!!)
      getBindings.add(notificationsInterceptor!!)
    }

    /**
     * WorkManager comes first in the constructor and the scheduler last; the argument order has
     * nothing to do with the order of the reads above it.
     */
    override fun get(): HangoutManager {
      val csApp = app!!.get()
      val csAccount = account!!.get()
      val serviceApi = api!!.get()
      val cacheHolder = httpUserCache!!.get()
      val dashboard = dashboardManager!!.get()
      val controller = notificationController!!.get()
      val analyticsInstance = analytics!!.get()
      val work = workManager!!.get()
      val geoManager = geoLocationManager!!.get()
      val scheduler = computationScheduler!!.get()
      val interceptor = notificationsInterceptor!!.get()
      return HangoutManager(work, serviceApi, analyticsInstance, csApp, interceptor, cacheHolder, csAccount, dashboard, geoManager, controller, scheduler)
    }
  }

  /**
   * MembersManager gets the API proxy, the Retrofit instance it was created from, and the account
   * through the CsAccount binding.
   */
  class ProvideMembersManagerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<MembersManager>("com.fentevia.mobile.manager.MembersManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideMembersManager") {
    var api: Binding<FenteviaServiceAPI>? = null
    var restAdapter: Binding<Retrofit>? = null
    var account: Binding<CsAccount>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AuthenticatedModule::class.java, ProvideMembersManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<FenteviaServiceAPI>?
      this.restAdapter = linker.requestBinding("retrofit2.Retrofit", AuthenticatedModule::class.java, ProvideMembersManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<Retrofit>?
      this.account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", AuthenticatedModule::class.java, ProvideMembersManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsAccount>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(api!!)
      getBindings.add(restAdapter!!)
      getBindings.add(account!!)
    }

    override fun get(): MembersManager {
      val serviceApi = api!!.get()
      val retrofit = restAdapter!!.get()
      return MembersManager(serviceApi, retrofit, account!!.get())
    }
  }

  /**
   * Binds the HangoutsManager interface to HangoutsManagerImpl, so dependents that ask for the
   * HangoutsManager key receive the implementation without naming it.
   */
  class ProvideHangoutsManagerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<HangoutsManager>("com.fentevia.mobile.manager.HangoutsManager", true, "com.fentevia.mobile.AuthenticatedModule", "provideHangoutsManager") {
    var api: Binding<FenteviaServiceAPI>? = null
    var hangoutManager: Binding<HangoutManager>? = null
    var geoLocationManager: Binding<GeoLocationManager>? = null
    var account: Binding<CsAccount>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AuthenticatedModule::class.java, ProvideHangoutsManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<FenteviaServiceAPI>?
      this.hangoutManager = linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", AuthenticatedModule::class.java, ProvideHangoutsManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<HangoutManager>?
      this.geoLocationManager = linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager", AuthenticatedModule::class.java, ProvideHangoutsManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<GeoLocationManager>?
      this.account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", AuthenticatedModule::class.java, ProvideHangoutsManagerProvidesAdapter::class.java.classLoader, true, true) as Binding<CsAccount>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(api!!)
      getBindings.add(hangoutManager!!)
      getBindings.add(geoLocationManager!!)
      getBindings.add(account!!)
    }

    override fun get(): HangoutsManager {
      val serviceApi = api!!.get()
      val manager = hangoutManager!!.get()
      val geoManager = geoLocationManager!!.get()
      val csAccount = account!!.get()
      // The return type is the HangoutsManager interface, so callers cannot reach members that
      // exist only on HangoutsManagerImpl without a cast.
      return HangoutsManagerImpl(serviceApi, manager, geoManager, csAccount)
    }
  }

  /**
   * Binds ConversationsDbListener to ConversationsDbSyncListener. Its constructor takes
   * ConversationManager first and SyncManager second, the reverse of the order in which get
   * fetches them.
   */
  class ProvideConversationsDbListenerProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<ConversationsDbListener>("com.fentevia.mobile.data.inbox.ConversationsDbListener", true, "com.fentevia.mobile.AuthenticatedModule", "provideConversationsDbListener") {
    var syncManager: Binding<SyncManager>? = null
    var conversationManager: Binding<ConversationManager>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.syncManager = linker.requestBinding("com.fentevia.mobile.manager.SyncManager", AuthenticatedModule::class.java, ProvideConversationsDbListenerProvidesAdapter::class.java.classLoader, true, true) as Binding<SyncManager>?
      this.conversationManager = linker.requestBinding("com.fentevia.mobile.manager.ConversationManager", AuthenticatedModule::class.java, ProvideConversationsDbListenerProvidesAdapter::class.java.classLoader, true, true) as Binding<ConversationManager>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(syncManager!!)
      getBindings.add(conversationManager!!)
    }

    override fun get(): ConversationsDbListener {
      val sync = syncManager!!.get()
      val conversations = conversationManager!!.get()
      // The listener keeps both managers. It calls requestSync on SyncManager when conversations
      // change and forceAllLoadMoreFlags on ConversationManager when they are cleared.
      return ConversationsDbSyncListener(conversations, sync)
    }
  }

  /**
   * Builds ImageUploadService from the app, AwsClientManager, this module's ProfileServiceApi and
   * EventServiceApi proxies, and two image queue providers requested under keys that getBindings
   * does not contribute. The UploadImageJavaHelper adapter is the one adapter here that depends on
   * it.
   */
  class ProvideImageUploadServiceProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<ImageUploadService>("com.fentevia.mobile.image_upload.ImageUploadService", true, "com.fentevia.mobile.AuthenticatedModule", "provideImageUploadService") {
    var application: Binding<CsApp>? = null
    var awsClientManager: Binding<AwsClientManager>? = null
    var profileServiceApi: Binding<ProfileServiceApi>? = null
    var eventServiceApi: Binding<EventServiceApi>? = null
    internal var imageQueueProvider: Binding<ImageQueueProvider>? = null
    var persistentImageQueueProvider: Binding<PersistentImageQueueProvider>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.application = linker.requestBinding("com.fentevia.mobile.CsApp", AuthenticatedModule::class.java, ProvideImageUploadServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<CsApp>?
      this.awsClientManager = linker.requestBinding("com.fentevia.mobile.image_upload.AwsClientManager", AuthenticatedModule::class.java, ProvideImageUploadServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<AwsClientManager>?
      this.profileServiceApi = linker.requestBinding("com.fentevia.api.cs.ProfileServiceApi", AuthenticatedModule::class.java, ProvideImageUploadServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<ProfileServiceApi>?
      this.eventServiceApi = linker.requestBinding("com.fentevia.api.cs.EventServiceApi", AuthenticatedModule::class.java, ProvideImageUploadServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<EventServiceApi>?
      this.imageQueueProvider = linker.requestBinding("com.fentevia.mobile.image_upload.ImageQueueProvider", AuthenticatedModule::class.java, ProvideImageUploadServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<ImageQueueProvider>?
      this.persistentImageQueueProvider = linker.requestBinding("com.fentevia.mobile.image_upload.PersistentImageQueueProvider", AuthenticatedModule::class.java, ProvideImageUploadServiceProvidesAdapter::class.java.classLoader, true, true) as Binding<PersistentImageQueueProvider>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(application!!)
      getBindings.add(awsClientManager!!)
      getBindings.add(profileServiceApi!!)
      getBindings.add(eventServiceApi!!)
      getBindings.add(imageQueueProvider!!)
      getBindings.add(persistentImageQueueProvider!!)
    }

    override fun get(): ImageUploadService {
      val app = application!!.get()
      val aws = awsClientManager!!.get()
      val profileApi = profileServiceApi!!.get()
      val eventApi = eventServiceApi!!.get()
      val queueProvider = imageQueueProvider!!.get()
      val persistentQueueProvider = persistentImageQueueProvider!!.get()
      return ImageUploadService(app, aws, profileApi, eventApi, queueProvider, persistentQueueProvider)
    }
  }

  /**
   * Wraps the ImageUploadService binding in a new UploadImageJavaHelper. Like the CsAccount and
   * CurrentUserIdProvider adapters, it passes false as the second ProvidesBinding argument.
   */
  class ProvideUploadImageJavaHelperProvidesAdapter(val module: AuthenticatedModule) : ProvidesBinding<UploadImageJavaHelper>("com.fentevia.mobile.ui.UploadImageJavaHelper", false, "com.fentevia.mobile.AuthenticatedModule", "provideUploadImageJavaHelper") {
    var imageUploadService: Binding<ImageUploadService>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      this.imageUploadService = linker.requestBinding("com.fentevia.mobile.image_upload.ImageUploadService", AuthenticatedModule::class.java, ProvideUploadImageJavaHelperProvidesAdapter::class.java.classLoader, true, true) as Binding<ImageUploadService>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(imageUploadService!!)
    }

    override fun get(): UploadImageJavaHelper {
      return UploadImageJavaHelper(imageUploadService!!.get())
    }
  }
}
