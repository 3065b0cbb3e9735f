/*
 * Wires UnAuthenticatedModule into the injection graph. getBindings registers one ProvidesBinding
 * subclass per provider method under its string key, and each subclass forwards get() to the
 * matching module method. Adapters whose method takes parameters look up those dependencies by key
 * in attach, report them in getDependencies, and cast each resolved value in get. attach must
 * therefore run before the other two, or the `!!` on the still-null fields throws. The chain built
 * here runs from SessionInterceptor, AppInterceptor and DateInterceptor into the CsApiHttpClient
 * OkHttpClient, then into Retrofit, and finally into FenteviaServiceAPI.
 */
package com.fentevia.mobile

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.interceptors.SessionInterceptor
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
import com.fentevia.mobile.data.inbox.ConversationsDbListener
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.manager.SyncManager
import com.fentevia.mobile.service.fcm.FcmRegistrationManager
import com.fentevia.mobile.ui.UiModule
import com.fentevia.mobile.ui.UploadImageJavaHelper
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Registers the bindings provided by [UnAuthenticatedModule].
 */
class `UnAuthenticatedModule$$ModuleAdapter` : ModuleAdapter<UnAuthenticatedModule>(
    UnAuthenticatedModule::class.java, INJECTABLE_TYPES, STATIC_INJECTIONS, false, INCLUDES, true, false) {
  /**
   * A module's binding contributions.
   */
  override fun getBindings(bindings: BindingsGroup, module: UnAuthenticatedModule) {
    // Each key is the bound type's fully qualified name. A qualified binding is prefixed
    // "@Qualifier()/", for example
    // "@com.fentevia.mobile.data.CsApiHttpClient()/okhttp3.OkHttpClient". A key must match
    // character for character the key consumers resolve.
    bindings.contributeProvidesBinding("com.fentevia.mobile.manager.CsAccount", ProvideCsAccountProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.data.CurrentUserIdProvider",
        ProvideCurrentUserIdProviderProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.api.cs.interceptors.SessionInterceptor",
        ProvideSignInterceptorProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.data.AppInterceptor",
        ProvideAppInterceptorProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.data.DateInterceptor",
        ProvideDateInterceptorProvidesAdapter(module))
    // The qualifier keeps this client's key apart from the DefaultHttpClient OkHttpClient that its
    // own adapter consumes. ProvideRestAdapterProvidesAdapter requests exactly this qualified key,
    // so the two strings must stay identical.
    bindings.contributeProvidesBinding("@com.fentevia.mobile.data.CsApiHttpClient()/okhttp3.OkHttpClient",
        ProvideCsApiOkHttpClientProvidesAdapter(module))
    // Unqualified Retrofit key; ProvideFenteviaServiceAPIProvidesAdapter requests it by this same
    // string.
    bindings.contributeProvidesBinding("retrofit2.Retrofit", ProvideRestAdapterProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.api.cs.FenteviaServiceAPI",
        ProvideFenteviaServiceAPIProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.service.fcm.FcmRegistrationManager",
        ProvideFcmRegistrationManagerProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.manager.DashboardManager",
        ProvideDashboardManagerProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.manager.SyncManager",
        ProvideSyncManagerProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.UploadImageJavaHelper",
        ProvideUploadImageJavaHelperProvidesAdapter(module))
    bindings.contributeProvidesBinding("com.fentevia.mobile.data.inbox.ConversationsDbListener",
        ProvideConversationsDbListenerProvidesAdapter(module))
  }

  /**
   * Builds the module with its no-argument constructor. Each adapter below keeps the module
   * instance that getBindings received and calls its provider methods on that instance.
   */
  override fun newModule(): UnAuthenticatedModule {
    return UnAuthenticatedModule()
  }

  class ProvideCsAccountProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<CsAccount>(
      "com.fentevia.mobile.manager.CsAccount", false,
      "com.fentevia.mobile.UnAuthenticatedModule", "provideCsAccount") {
    init {
      // Every adapter in this file sets this flag the same way in its init block, before any
      // linking happens.
      setLibrary(true)
    }

    /**
     * Nullable because provideCsAccount always returns null, so every consumer of this key
     * receives null.
     */
    override fun get(): CsAccount? {
      return module.provideCsAccount()
    }
  }

  class ProvideCurrentUserIdProviderProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<CurrentUserIdProvider>(
      "com.fentevia.mobile.data.CurrentUserIdProvider",
      false, "com.fentevia.mobile.UnAuthenticatedModule", "provideCurrentUserIdProvider") {
    init {
      setLibrary(true)
    }

    /**
     * Calls the module on each get(), and the binding is not flagged as a singleton, so the result
     * is whatever provideCurrentUserIdProvider builds at that call.
     */
    override fun get(): CurrentUserIdProvider {
      return module.provideCurrentUserIdProvider()
    }
  }

  /**
   * Bound under the SessionInterceptor key although the method is provideSignInterceptor; other
   * adapters find it by the key string, not by the method name.
   */
  class ProvideSignInterceptorProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<SessionInterceptor>(
      "com.fentevia.api.cs.interceptors.SessionInterceptor",
      true, "com.fentevia.mobile.UnAuthenticatedModule", "provideSignInterceptor") {
    var csCodeBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // The key joins the qualifier's full name with the type. Only a String binding declared with
      // the same CsCode qualifier matches, and a plain "java.lang.String" binding will not.
      csCodeBinding = linker.requestBinding("@com.fentevia.mobile.data.api.CsCode()/java.lang.String",
          UnAuthenticatedModule::class.java, ProvideSignInterceptorProvidesAdapter::class.java.classLoader,
          true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      // Declares the code-string binding as this binding's dependency, so the graph records the
      // edge from SessionInterceptor to it.
      getBindings.add(csCodeBinding!!)
    }

    override fun get(): SessionInterceptor {
      // The cast targets the non-null String type, so it throws if the resolved value is null or
      // is not a String.
      return module.provideSignInterceptor(csCodeBinding!!.get() as String)
    }
  }

  class ProvideAppInterceptorProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<AppInterceptor>(
      "com.fentevia.mobile.data.AppInterceptor", true,
      "com.fentevia.mobile.UnAuthenticatedModule", "provideAppInterceptor") {
    var appBinding: Binding<*>? = null

    var gsonBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // Neither CsApp nor Gson is contributed by this adapter, so both keys have to be bound by
      // another module in the graph for linking to succeed.
      appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", UnAuthenticatedModule::class.java,
          ProvideAppInterceptorProvidesAdapter::class.java.classLoader, true, true)
      gsonBinding = linker.requestBinding("com.google.gson.Gson", UnAuthenticatedModule::class.java,
          ProvideAppInterceptorProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(appBinding!!)
      getBindings.add(gsonBinding!!)
    }

    override fun get(): AppInterceptor {
      // Values are passed positionally in provideAppInterceptor's parameter order, app then gson.
      // The casts run again on every get().
      return module.provideAppInterceptor(appBinding!!.get() as CsApp, gsonBinding!!.get() as Gson)
    }
  }

  class ProvideDateInterceptorProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<DateInterceptor>(
      "com.fentevia.mobile.data.DateInterceptor",
      true, "com.fentevia.mobile.UnAuthenticatedModule", "provideDateInterceptor") {
    var appBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // Same CsApp key that ProvideAppInterceptorProvidesAdapter requests, so both interceptors
      // receive whatever that one binding supplies.
      appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", UnAuthenticatedModule::class.java,
          ProvideDateInterceptorProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(appBinding!!)
    }

    override fun get(): DateInterceptor {
      return module.provideDateInterceptor(appBinding!!.get() as CsApp)
    }
  }

  /**
   * Adapter with seven dependencies. Only SessionInterceptor, AppInterceptor and DateInterceptor
   * are contributed by this adapter's own getBindings. The base OkHttpClient, CsHeaderInterceptor,
   * HttpCacheHolder and Authenticator keys have to be resolved from other modules.
   */
  class ProvideCsApiOkHttpClientProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<OkHttpClient>(
      "@com.fentevia.mobile.data.CsApiHttpClient()/okhttp3.OkHttpClient",
      true, "com.fentevia.mobile.UnAuthenticatedModule", "provideCsApiOkHttpClient") {
    var defaultHttpClientBinding: Binding<*>? = null

    var sessionInterceptorBinding: Binding<*>? = null

    var csHeaderInterceptorBinding: Binding<*>? = null

    var appInterceptorBinding: Binding<*>? = null

    var dateInterceptorBinding: Binding<*>? = null

    var httpCacheHolderBinding: Binding<*>? = null

    var authenticatorBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // This key differs from this binding's own CsApiHttpClient key only in its qualifier.
      // provideCsApiOkHttpClient extends this base client, so swapping the two qualifiers would
      // make the client depend on itself.
      defaultHttpClientBinding = linker.requestBinding(
          "@com.fentevia.mobile.data.DefaultHttpClient()/okhttp3.OkHttpClient",
          UnAuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader,
          true, true)
      sessionInterceptorBinding = linker.requestBinding("com.fentevia.api.cs.interceptors.SessionInterceptor",
          UnAuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader,
          true, true)
      csHeaderInterceptorBinding = linker.requestBinding("com.fentevia.mobile.data.CsHeaderInterceptor",
          UnAuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader,
          true, true)
      appInterceptorBinding = linker.requestBinding("com.fentevia.mobile.data.AppInterceptor",
          UnAuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader,
          true, true)
      dateInterceptorBinding = linker.requestBinding("com.fentevia.mobile.data.DateInterceptor",
          UnAuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader,
          true, true)
      // The HttpUserCache qualifier selects which HttpCacheHolder supplies the cache the API
      // client uses; an unqualified HttpCacheHolder key would not match.
      httpCacheHolderBinding = linker.requestBinding(
          "@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
          UnAuthenticatedModule::class.java, ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader,
          true, true)
      authenticatorBinding = linker.requestBinding("okhttp3.Authenticator", UnAuthenticatedModule::class.java,
          ProvideCsApiOkHttpClientProvidesAdapter::class.java.classLoader, true, true)
    }

    /**
     * Lists the same seven bindings attach requested. A dependency added to attach needs a
     * matching add here so the graph tracks it.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(defaultHttpClientBinding!!)
      getBindings.add(sessionInterceptorBinding!!)
      getBindings.add(csHeaderInterceptorBinding!!)
      getBindings.add(appInterceptorBinding!!)
      getBindings.add(dateInterceptorBinding!!)
      getBindings.add(httpCacheHolderBinding!!)
      getBindings.add(authenticatorBinding!!)
    }

    override fun get(): OkHttpClient {
      // Arguments are positional and must follow provideCsApiOkHttpClient's parameter order: base
      // client, session, header, app and date interceptors, cache holder, authenticator. Swapping
      // two interceptor casts compiles but throws ClassCastException at runtime.
      return module.provideCsApiOkHttpClient(defaultHttpClientBinding!!.get() as OkHttpClient,
          sessionInterceptorBinding!!.get() as SessionInterceptor,
          csHeaderInterceptorBinding!!.get() as CsHeaderInterceptor,
          appInterceptorBinding!!.get() as AppInterceptor,
          dateInterceptorBinding!!.get() as DateInterceptor, httpCacheHolderBinding!!.get() as HttpCacheHolder,
          authenticatorBinding!!.get() as Authenticator)
    }
  }

  class ProvideRestAdapterProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<Retrofit>(
      "retrofit2.Retrofit", true, "com.fentevia.mobile.UnAuthenticatedModule",
      "provideRestAdapter") {
    var okHttpClientBinding: Binding<*>? = null

    var gsonBinding: Binding<*>? = null

    var moshiBinding: Binding<*>? = null

    var endpointBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // Consumes the qualified client built by ProvideCsApiOkHttpClientProvidesAdapter, so every
      // Retrofit call passes through that client's interceptors, authenticator and cache.
      okHttpClientBinding = linker.requestBinding("@com.fentevia.mobile.data.CsApiHttpClient()/okhttp3.OkHttpClient",
          UnAuthenticatedModule::class.java, ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true)
      gsonBinding = linker.requestBinding("com.google.gson.Gson", UnAuthenticatedModule::class.java,
          ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true)
      moshiBinding = linker.requestBinding("com.squareup.moshi.Moshi", UnAuthenticatedModule::class.java,
          ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true)
      // The base URL is a String qualified with CsApiEndpoint, distinct from the CsCode String
      // key; this adapter does not contribute it.
      endpointBinding = linker.requestBinding("@com.fentevia.mobile.data.api.CsApiEndpoint()/java.lang.String",
          UnAuthenticatedModule::class.java, ProvideRestAdapterProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(okHttpClientBinding!!)
      getBindings.add(gsonBinding!!)
      getBindings.add(moshiBinding!!)
      getBindings.add(endpointBinding!!)
    }

    override fun get(): Retrofit {
      // Order must match provideRestAdapter's parameters: client, gson, moshi, base URL. The
      // endpoint cast throws if the bound value is null.
      return module.provideRestAdapter(okHttpClientBinding!!.get() as OkHttpClient,
          gsonBinding!!.get() as Gson, moshiBinding!!.get() as Moshi, endpointBinding!!.get() as String)
    }
  }

  class ProvideFenteviaServiceAPIProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<FenteviaServiceAPI>(
      "com.fentevia.api.cs.FenteviaServiceAPI",
      true, "com.fentevia.mobile.UnAuthenticatedModule", "provideFenteviaServiceAPI") {
    var retrofitBinding: Binding<*>? = null

    init {
      setLibrary(true)
    }

    override fun attach(linker: Linker) {
      // Depends on Retrofit, which in turn depends on the qualified client, so resolving
      // FenteviaServiceAPI pulls in the whole interceptor chain.
      retrofitBinding = linker.requestBinding("retrofit2.Retrofit", UnAuthenticatedModule::class.java,
          ProvideFenteviaServiceAPIProvidesAdapter::class.java.classLoader, true, true)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
      getBindings.add(retrofitBinding!!)
    }

    override fun get(): FenteviaServiceAPI {
      return module.provideFenteviaServiceAPI(retrofitBinding!!.get() as Retrofit)
    }
  }

  class ProvideFcmRegistrationManagerProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<FcmRegistrationManager>(
      "com.fentevia.mobile.service.fcm.FcmRegistrationManager",
      true, "com.fentevia.mobile.UnAuthenticatedModule", "provideFcmRegistrationManager") {
    init {
      setLibrary(true)
    }

    override fun get(): FcmRegistrationManager? {
      return module.provideFcmRegistrationManager()
    }
  }

  /**
   * Not flagged as a singleton, and provideDashboardManager returns null, so every get() yields
   * null.
   */
  class ProvideDashboardManagerProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<DashboardManager>(
      "com.fentevia.mobile.manager.DashboardManager",
      false, "com.fentevia.mobile.UnAuthenticatedModule", "provideDashboardManager") {
    init {
      setLibrary(true)
    }

    override fun get(): DashboardManager? {
      return module.provideDashboardManager()
    }
  }

  class ProvideSyncManagerProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<SyncManager>(
      "com.fentevia.mobile.manager.SyncManager",
      false, "com.fentevia.mobile.UnAuthenticatedModule", "provideSyncManager") {
    init {
      setLibrary(true)
    }

    /**
     * Always null here, since provideSyncManager returns null.
     */
    override fun get(): SyncManager? {
      return module.provideSyncManager()
    }
  }

  class ProvideUploadImageJavaHelperProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<UploadImageJavaHelper>(
      "com.fentevia.mobile.ui.UploadImageJavaHelper",
      false, "com.fentevia.mobile.UnAuthenticatedModule", "provideUploadImageJavaHelper") {
    init {
      setLibrary(true)
    }

    /**
     * Always null here, since provideUploadImageJavaHelper returns null.
     */
    override fun get(): UploadImageJavaHelper? {
      return module.provideUploadImageJavaHelper()
    }
  }

  /**
   * Singleton-flagged adapter for a no-op listener. The return type is nullable here even though
   * the module method's type is non-null.
   */
  class ProvideConversationsDbListenerProvidesAdapter(
      val module: UnAuthenticatedModule) : ProvidesBinding<ConversationsDbListener>(
      "com.fentevia.mobile.data.inbox.ConversationsDbListener",
      true, "com.fentevia.mobile.UnAuthenticatedModule", "provideConversationsDbListener") {
    init {
      setLibrary(true)
    }

    override fun get(): ConversationsDbListener? {
      return module.provideConversationsDbListener()
    }
  }

  companion object {

    /**
     * The two worker classes use the "members/" key prefix, a different key form from the provides
     * keys contributed in getBindings.
     */
    val INJECTABLE_TYPES = arrayOf(
        "members/com.fentevia.mobile.service.MigrateWorker",
        "members/com.fentevia.mobile.service.account.SignOutWorker")

    /**
     * Zero-length array: no classes are listed for static injection.
     */
    val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)

    /**
     * Holds UiModule's class and is passed to the ModuleAdapter constructor alongside this
     * module's own class.
     */
    val INCLUDES = arrayOf<Class<*>>(UiModule::class.java
    )
  }
}
