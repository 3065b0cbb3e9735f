/*
 * Registers one provider per dependency that a DataModule graph can hand out: JSON converters,
 * disk and HTTP caches, OkHttp clients, an image loader, local storage helpers, link strings and
 * platform singletons. Each provider is contributed under a string key by getBindings. It then
 * goes through attach, where it looks up the bindings it needs by key, getDependencies, where it
 * reports those same bindings, and get, which builds the object. Providers chain: the default
 * OkHttp client consumes the socket, proxy, cache, protocol and interceptor providers, and the S3
 * client, image client and Picasso are built on top of it.
 */
package com.fentevia.mobile.data

import android.app.Application
import android.content.Context
import android.os.StatFs
import android.util.Log
import androidx.collection.ArraySet
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.fentevia.api.cs.interceptors.NetworkStatsInterceptor
import com.fentevia.api.cs.model.dashboard.UpcomingUserVisit
import com.fentevia.api.cs.model.dashboard.UpcomingVisit
import com.fentevia.api.util.RuntimeTypeAdapterFactory
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.data.api.ApiModule
import com.fentevia.mobile.data.client.PicassoHttpClient
import com.fentevia.mobile.data.inbox.schema.Conversation
import com.fentevia.mobile.data.inbox.schema.Message
import com.fentevia.mobile.image_upload.ImageQueueProvider
import com.fentevia.mobile.image_upload.ImageToUpload
import com.fentevia.mobile.image_upload.PersistentImageQueueProvider
import com.fentevia.mobile.manager.NotificationController
import com.fentevia.mobile.ui.DeepLinks
import com.fentevia.mobile.ui.util.RemoteConfigManager
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.squareup.tape.Task
import com.google.gson.internal.bind.TypeAdapters
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.picasso.Picasso
import io.branch.referral.Branch
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.Proxy
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import nl.qbusict.cupboard.Cupboard
import nl.qbusict.cupboard.CupboardFactory
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Adapter the graph uses for DataModule. The companion arrays passed here declare no injectable
 * entry types, no static injections and ApiModule as the one included module.
 */
class `DataModule$$ModuleAdapter` : ModuleAdapter<DataModule>(DataModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false) {
    /**
     * Supplies the instance handed to getBindings and stored by every provider as module; none of
     * the get methods in this adapter reads that field.
     */
    override fun newModule(): DataModule {
        return DataModule()
    }

    override fun getBindings(map: BindingsGroup, module: DataModule) {
        // The plain type name is the whole key when no qualifier is involved.
        map.contributeProvidesBinding("com.google.gson.Gson", ProvideGsonProvidesAdapter(module))
        map.contributeProvidesBinding("com.squareup.moshi.Moshi", ProvideMoshiProvidesAdapter(module))
        map.contributeProvidesBinding("com.fentevia.mobile.data.ObjectDiskLruCache", ProvideDiskLruCacheProvidesAdapter(module))
        map.contributeProvidesBinding("com.fentevia.mobile.data.DraftDatabase", ProvideDraftDatabaseProvidesAdapter(module))
        map.contributeProvidesBinding("javax.net.ssl.SSLSocketFactory", ProvideSSLSocketFactoryProvidesAdapter(module))
        map.contributeProvidesBinding("javax.net.ssl.X509TrustManager", ProvideTrustManagerProvidesAdapter(module))
        map.contributeProvidesBinding("java.net.Proxy", ProvideProxyProvidesAdapter(module))
        map.contributeProvidesBinding("javax.net.ssl.HostnameVerifier", ProvideHostnameVerifierProvidesAdapter(module))
        // Named qualifiers are keyed as @javax.inject.Named(value=...) followed by the full
        // generic type, so the type parameter text is part of the key as well.
        map.contributeProvidesBinding("@javax.inject.Named(value=http_protocols)/java.util.List<okhttp3.Protocol>", ProvideSupportedHttpProtocolsProvidesAdapter(module))
        map.contributeProvidesBinding("@javax.inject.Named(value=supported_languages)/androidx.collection.ArraySet<java.lang.String>", ProvideSupportedLanguagesProvidesAdapter(module))
        map.contributeProvidesBinding("com.fentevia.mobile.data.CsHeaderInterceptor", ProvideCsHeaderInterceptorProvidesAdapter(module))
        // Three keys share the HttpCacheHolder type and differ only in their qualifier annotation,
        // which is how the image, default and user caches are kept apart.
        map.contributeProvidesBinding("@com.fentevia.mobile.data.HttpImageCache()/com.fentevia.mobile.data.HttpCacheHolder", ProvideHttpImageCacheProvidesAdapter(module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.HttpCache()/com.fentevia.mobile.data.HttpCacheHolder", ProvideHttpCacheProvidesAdapter(module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", ProvideHttpUserCacheProvidesAdapter(module))
        map.contributeProvidesBinding("java.net.CookieManager", ProvideCookieManagerProvidesAdapter(module))
        map.contributeProvidesBinding("okhttp3.Authenticator", ProvideAuthenticatorProvidesAdapter(module))
        map.contributeProvidesBinding("okhttp3.logging.HttpLoggingInterceptor", ProvideHttpLoggingInterceptorProvidesAdapter(
                module))
        map.contributeProvidesBinding("@javax.inject.Named(value=curl_interceptor)/okhttp3.Interceptor", ProvideCurlInterceptorProvidesAdapter(module))
        // The default client key is the root of the three OkHttp clients; the S3 and image client
        // providers below both request it.
        map.contributeProvidesBinding("@com.fentevia.mobile.data.DefaultHttpClient()/okhttp3.OkHttpClient", ProvideDefaultOkHttpClientProvidesAdapter(module))
        // The S3HttpClient key gets its own provider class, built from the DefaultHttpClient
        // binding rather than from scratch.
        map.contributeProvidesBinding("@com.fentevia.mobile.data.S3HttpClient()/okhttp3.OkHttpClient", ProvideDefaultOkHttpClientProvidesAdapter2(module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.HttpImageClient()/okhttp3.OkHttpClient", ProvideHttpImageClientProvidesAdapter(module))
        map.contributeProvidesBinding("com.squareup.picasso.Picasso", ProvidePicassoProvidesAdapter(module))
        map.contributeProvidesBinding("nl.qbusict.cupboard.Cupboard", ProvideCupboardProvidesAdapter(module))
        map.contributeProvidesBinding("com.fentevia.mobile.image_upload.ImageQueueProvider", ProvideImageQueueProviderProvidesAdapter(
                module))
        map.contributeProvidesBinding("com.fentevia.mobile.image_upload.PersistentImageQueueProvider", ProvidePersistentImageQueueProviderProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkVerification()/java.lang.String", ProvideVerificationLinkProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkCompleteness()/java.lang.String", ProvideCompletenessLinkProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkForgotPassword()/java.lang.String", ProvideForgotPasswordLinkProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkFlag()/java.lang.String", ProvideFlagLinkProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkMembershipSettings()/java.lang.String", ProvideMembershipSettingsLinkProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkMembership()/java.lang.String", ProvideMembershipLinkProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkGetPlus()/java.lang.String", ProvideGetPlusProvidesAdapter(
                module))
        map.contributeProvidesBinding("@com.fentevia.mobile.data.LinkNotificationSettings()/java.lang.String", ProvideNotificationSettingsLinkProvidesAdapter(
                module))
        map.contributeProvidesBinding("androidx.work.WorkManager", ProvideWorkManagerProvidesAdapter(
                module))
        map.contributeProvidesBinding("com.fentevia.mobile.ui.DeepLinks", ProvideDeepLinksProvidesAdapter(
                module))
        map.contributeProvidesBinding("com.google.firebase.dynamiclinks.FirebaseDynamicLinks", ProvideFirebaseDynamicLinksProvidesAdapter(
                module))
        map.contributeProvidesBinding("io.branch.referral.Branch", ProvideBranchProvidesAdapter(module))
    }

    /**
     * Builds a Gson needing no other binding, so it overrides neither attach nor getDependencies
     * and get reads no linked fields.
     */
    class ProvideGsonProvidesAdapter(val module: DataModule) : ProvidesBinding<Gson?>("com.google.gson.Gson", true, "com.fentevia.mobile.data.DataModule", "provideGson") {
        init {
            setLibrary(true)
        }

        override fun get(): Gson? {
            // The labels user_visit and visit are what serialized JSON carries to pick
            // UpcomingUserVisit or UpcomingVisit. Changing a label breaks reading payloads written
            // with the old one.
            val factory = RuntimeTypeAdapterFactory<Any>()
            factory.registerSubtype(UpcomingUserVisit::class.java, "user_visit")
            factory.registerSubtype(UpcomingVisit::class.java, "visit")
            val builder = GsonBuilder()
            // Dates use Iso8601DateAdapter instead of Gson's default DateFormat, whose output
            // depends on the device locale.
            builder.registerTypeAdapter(Date::class.java, Iso8601DateAdapter())
            val adapter = GenericAdapter<Any>()
            // A hierarchy adapter matches Task and every subclass of it, so a single
            // GenericAdapter instance serves all Task subtypes.
            builder.registerTypeHierarchyAdapter(Task::class.java, adapter)
            // This is checked at runtime: only when GenericAdapter is itself a TypeAdapter does it
            // also get a type-specific factory entry here.
            // The order of factories in this list decides which one Gson consults first when more
            // than one can handle a type. Keep the order when inserting new factories.
            builder.registerTypeAdapterFactory(factory)
            // Registered after the runtime type factory.
            builder.registerTypeAdapterFactory(AutoValueGson_GsonAdapterFactory())
            // serializeNulls makes Gson write null fields as explicit JSON nulls instead of
            // leaving them out of the object.
            builder.serializeNulls()
            return builder.create()
        }
    }

    /**
     * Builds the Moshi shared by both image queue providers. Unlike the Gson binding, it encodes
     * dates as RFC 3339 text.
     */
    class ProvideMoshiProvidesAdapter(val module: DataModule) : ProvidesBinding<Moshi?>("com.squareup.moshi.Moshi", true, "com.fentevia.mobile.data.DataModule", "provideMoshi") {
        init {
            setLibrary(true)
        }

        override fun get(): Moshi? {
            val builder = Moshi.Builder()
            // nullSafe lets a JSON null decode to a null Date, and a null Date encode as null,
            // instead of the adapter failing.
            builder.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            // The JSON object for an ImageToUpload gets an image_to_upload field whose value,
            // profile_photo or event_photo, selects the subclass on reading. A label with no
            // registered subtype fails decoding, and an unregistered subclass fails encoding. JSON
            // already written can be read back only while these labels stay unchanged.
            val factory = PolymorphicJsonAdapterFactory.of(ImageToUpload::class.java,
                    "image_to_upload")
                    .withSubtype(ImageToUpload.ProfilePhoto::class.java, "profile_photo")
                    .withSubtype(ImageToUpload.EventPhoto::class.java, "event_photo")
            builder.add(factory)
            return builder.build()
        }
    }

    /**
     * Opens the object disk cache with the Application as context and its own Gson. The adapters
     * from the Gson binding (Date, Task, visit subtypes) do not apply to objects stored here.
     */
    class ProvideDiskLruCacheProvidesAdapter(val module: DataModule) : ProvidesBinding<ObjectDiskLruCache?>("com.fentevia.mobile.data.ObjectDiskLruCache", true, "com.fentevia.mobile.data.DataModule", "provideDiskLruCache") {
        /**
         * Null until attach runs. Every get in this adapter dereferences its binding fields with
         * !!, so calling get before attach throws NullPointerException.
         */
        var application: Binding<*>? = null
        override fun attach(linker: Linker) {
            // The Application key is not contributed by this adapter; it must be registered by
            // another module in the graph.
            application = linker.requestBinding("android.app.Application", DataModule::class.java, javaClass.classLoader, true, true)
        }

        /**
         * Reports exactly the binding attach fetched. A binding used in get but not added here
         * would be missing from the dependency set the graph sees.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(application)
        }

        override fun get(): ObjectDiskLruCache? {
            // The binding's value is cast to Application; a value of another type throws
            // ClassCastException here.
            val context = application!!.get() as Application
            val builder = GsonBuilder()
            // Maps whose keys are objects are written as arrays of key-value pairs instead of
            // using the key's toString, so such maps survive a round trip through the cache.
            builder.enableComplexMapKeySerialization()
            val gson = builder.create()
            val cache = ObjectDiskLruCache(context, gson)
            // The cache is opened before it is returned, so every consumer of this binding
            // receives it after open has run.
            cache.open()
            return cache
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * DraftDatabase combines the app with the disk cache binding.
     */
    class ProvideDraftDatabaseProvidesAdapter(val module: DataModule) : ProvidesBinding<DraftDatabase?>("com.fentevia.mobile.data.DraftDatabase", true, "com.fentevia.mobile.data.DataModule", "provideDraftDatabase") {
        var app: Binding<*>? = null
        var cache: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
            // This key resolves to the disk cache provider above, so building a DraftDatabase also
            // creates and opens that cache.
            cache = linker.requestBinding("com.fentevia.mobile.data.ObjectDiskLruCache", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
            getBindings.add(cache)
        }

        override fun get(): DraftDatabase? {
            val csApp = app!!.get() as CsApp
            val diskCache = cache!!.get() as ObjectDiskLruCache
            return DraftDatabase(csApp, diskCache)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Always yields null. The default client installs a custom socket factory only when this and
     * the trust manager binding are both non-null, so with these providers it keeps OkHttp's
     * platform TLS setup.
     */
    class ProvideSSLSocketFactoryProvidesAdapter(val module: DataModule) : ProvidesBinding<SSLSocketFactory?>("javax.net.ssl.SSLSocketFactory", true, "com.fentevia.mobile.data.DataModule", "provideSSLSocketFactory") {
        init {
            setLibrary(true)
        }

        override fun get(): SSLSocketFactory? {
            return null
        }
    }

    /**
     * Also yields null; see the pairing check in the default client's get.
     */
    class ProvideTrustManagerProvidesAdapter(val module: DataModule) : ProvidesBinding<X509TrustManager?>("javax.net.ssl.X509TrustManager", true, "com.fentevia.mobile.data.DataModule", "provideTrustManager") {
        init {
            setLibrary(true)
        }

        override fun get(): X509TrustManager? {
            return null
        }
    }

    /**
     * NO_PROXY means direct connections. An explicit proxy set on an OkHttp builder takes
     * precedence over any proxy selector. Unlike most providers here, the second constructor
     * argument is false.
     */
    class ProvideProxyProvidesAdapter(val module: DataModule) : ProvidesBinding<Proxy?>("java.net.Proxy", false, "com.fentevia.mobile.data.DataModule", "provideProxy") {
        init {
            setLibrary(true)
        }

        override fun get(): Proxy? {
            return Proxy.NO_PROXY
        }
    }

    /**
     * OkHostnameVerifier is OkHttp's own verifier, the one an OkHttp client uses when none is set.
     * This provider also passes false as its second constructor argument.
     */
    class ProvideHostnameVerifierProvidesAdapter(val module: DataModule) : ProvidesBinding<HostnameVerifier?>("javax.net.ssl.HostnameVerifier", false, "com.fentevia.mobile.data.DataModule", "provideHostnameVerifier") {
        init {
            setLibrary(true)
        }

        override fun get(): HostnameVerifier? {
            return OkHostnameVerifier
        }
    }

    /**
     * Supplies the protocol list for the default client.
     */
    class ProvideSupportedHttpProtocolsProvidesAdapter(val module: DataModule) : ProvidesBinding<List<Protocol?>?>("@javax.inject.Named(value=http_protocols)/java.util.List<okhttp3.Protocol>", true, "com.fentevia.mobile.data.DataModule", "provideSupportedHttpProtocols") {
        init {
            setLibrary(true)
        }

        override fun get(): List<Protocol?>? {
            // OkHttp rejects a protocol list that lacks HTTP_1_1, so that entry must stay. The
            // unmodifiable wrapper stops consumers from changing the list.
            return Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
        }
    }

    /**
     * Supplies the language set for CsHeaderInterceptor.
     */
    class ProvideSupportedLanguagesProvidesAdapter(val module: DataModule) : ProvidesBinding<ArraySet<String?>?>("@javax.inject.Named(value=supported_languages)/androidx.collection.ArraySet<java.lang.String>", true, "com.fentevia.mobile.data.DataModule", "provideSupportedLanguages") {
        init {
            setLibrary(true)
        }

        override fun get(): ArraySet<String?>? {
            // Ten language codes. ArraySet drops duplicates, so adding a code twice leaves the set
            // at ten entries.
            return ArraySet<String?>(Arrays.asList("en", "ru", "fr", "es", "it", "pl", "pt", "zh",
                    "de", "ar"))
        }
    }

    /**
     * Assembles the header interceptor from three bindings. Only the language set is contributed
     * by this adapter; the user agent and internal access token keys must be registered elsewhere
     * in the graph.
     */
    class ProvideCsHeaderInterceptorProvidesAdapter(val module: DataModule) : ProvidesBinding<CsHeaderInterceptor?>("com.fentevia.mobile.data.CsHeaderInterceptor", true, "com.fentevia.mobile.data.DataModule", "provideCsHeaderInterceptor") {
        var userAgent: Binding<*>? = null
        var supportedLanguages: Binding<*>? = null
        var internalAccessToken: Binding<*>? = null
        override fun attach(linker: Linker) {
            userAgent = linker.requestBinding("@com.fentevia.mobile.data.api.UserAgent()/java.lang.String", DataModule::class.java, javaClass.classLoader, true, true)
            supportedLanguages = linker.requestBinding("@javax.inject.Named(value=supported_languages)/androidx.collection.ArraySet<java.lang.String>", DataModule::class.java, javaClass.classLoader, true, true)
            internalAccessToken = linker.requestBinding("@com.fentevia.mobile.data.InternalAccessToken()/java.lang.String", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(userAgent)
            getBindings.add(supportedLanguages)
            getBindings.add(internalAccessToken)
        }

        override fun get(): CsHeaderInterceptor? {
            // All three values are cast as nullable, so a binding that yields null passes null
            // into the interceptor instead of failing here.
            val agent = userAgent!!.get() as String?
            val languages = supportedLanguages!!.get() as ArraySet<String?>?
            val token = internalAccessToken!!.get() as String?
            return CsHeaderInterceptor(agent, languages, token)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Sizes the Picasso disk cache from the volume that holds the app's cache directory.
     */
    class ProvideHttpImageCacheProvidesAdapter(val module: DataModule) : ProvidesBinding<HttpCacheHolder?>("@com.fentevia.mobile.data.HttpImageCache()/com.fentevia.mobile.data.HttpCacheHolder", true, "com.fentevia.mobile.data.DataModule", "provideHttpImageCache") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): HttpCacheHolder? {
            // The app is cast to CsApp and used only as a Context.
            val context: Context = app!!.get() as CsApp
            // Takes the cache directory from the application context, whereas the other two cache
            // providers call cacheDir on the app directly.
            val cacheDir = context.applicationContext.cacheDir
            val file = File(cacheDir, "picasso-cache")
            // 5242880 bytes is 5 MiB, the size that is kept if StatFs throws.
            var size = 5242880L
            try {
                val absolutePath = file.absolutePath
                // Example: a 64 GiB volume is 68719476736 bytes; divided by 50 that is 1374389534,
                // which the clamp below cuts to 52428800 (50 MiB). A 100 MiB volume gives 2097152,
                // which is raised to 5242880.
                val fs = StatFs(absolutePath)
                // about 2% of the volume
                size = fs.blockCountLong * fs.blockSizeLong / 50L
            } catch (e: IllegalArgumentException) {
                // volume can't be measured, keep the minimum size
            }
            // clamp between 5 MB and 50 MB
            val max = Math.max(Math.min(size, 52428800L), 5242880L)
            // The holder keeps the directory and byte limit next to the OkHttp Cache, with the
            // same limit for both. The image client provider reads holder.cache for its client.
            val holder = HttpCacheHolder(file, max)
            holder.cache = Cache(file, max)
            return holder
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Response cache used by the default client, and through it by the S3 client.
     */
    class ProvideHttpCacheProvidesAdapter(val module: DataModule) : ProvidesBinding<HttpCacheHolder?>("@com.fentevia.mobile.data.HttpCache()/com.fentevia.mobile.data.HttpCacheHolder", true, "com.fentevia.mobile.data.DataModule", "provideHttpCache") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): HttpCacheHolder? {
            val context: Context = app!!.get() as CsApp
            val cacheDir = context.cacheDir
            val file = File(cacheDir, "http-cache")
            // 1048576 bytes is 1 MiB in the http-cache directory. Each of the three cache
            // directories has its own name, because two OkHttp Cache objects must not share a
            // directory.
            val holder = HttpCacheHolder(file, 1048576L)
            holder.cache = Cache(file, 1048576L)
            return holder
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * User cache of 5242880 bytes (5 MiB) in its own http-user-cache directory. No provider in
     * this adapter requests the HttpUserCache key.
     */
    class ProvideHttpUserCacheProvidesAdapter(val module: DataModule) : ProvidesBinding<HttpCacheHolder?>("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", true, "com.fentevia.mobile.data.DataModule", "provideHttpUserCache") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): HttpCacheHolder? {
            val context: Context = app!!.get() as CsApp
            val cacheDir = context.cacheDir
            val file = File(cacheDir, "http-user-cache")
            val holder = HttpCacheHolder(file, 5242880L)
            holder.cache = Cache(file, 5242880L)
            return holder
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Creates the cookie manager and installs it process-wide.
     */
    class ProvideCookieManagerProvidesAdapter(val module: DataModule) : ProvidesBinding<CookieManager?>("java.net.CookieManager", true, "com.fentevia.mobile.data.DataModule", "provideCookieManager") {
        init {
            setLibrary(true)
        }

        override fun get(): CookieManager? {
            // A null store makes CookieManager use its default in-memory store, and ACCEPT_ALL
            // keeps cookies from every host. Cookies are therefore held only in memory.
            val manager = CookieManager(null, CookiePolicy.ACCEPT_ALL)
            // setDefault installs this manager as the JVM-wide CookieHandler, so any code relying
            // on the default handler shares these cookies. Each call of get replaces the previous
            // default.
            CookieHandler.setDefault(manager)
            return manager
        }
    }

    /**
     * Authenticator.NONE answers every authentication challenge with null, so OkHttp returns the
     * 401 response to the caller without retrying.
     */
    class ProvideAuthenticatorProvidesAdapter(val module: DataModule) : ProvidesBinding<Authenticator?>("okhttp3.Authenticator", true, "com.fentevia.mobile.data.DataModule", "provideAuthenticator") {
        init {
            setLibrary(true)
        }

        override fun get(): Authenticator? {
            return Authenticator.NONE
        }
    }

    /**
     * Builds the logging interceptor for the default client.
     */
    class ProvideHttpLoggingInterceptorProvidesAdapter(val module: DataModule) : ProvidesBinding<HttpLoggingInterceptor?>("okhttp3.logging.HttpLoggingInterceptor", true, "com.fentevia.mobile.data.DataModule", "provideHttpLoggingInterceptor") {
        init {
            setLibrary(true)
        }

        override fun get(): HttpLoggingInterceptor? {
            // Log lines go through android.util.Log at debug level with the tag OkHttp.
            val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Log.d("OkHttp", message) })
            val level = HttpLoggingInterceptor.Level.BASIC
            // BASIC writes only the request and response lines, without headers or bodies.
            interceptor.level = level
            return interceptor
        }
    }

    /**
     * Always yields null. The default client adds this interceptor only when it is non-null, so
     * with this provider no curl interceptor is installed.
     */
    class ProvideCurlInterceptorProvidesAdapter(val module: DataModule) : ProvidesBinding<Interceptor?>("@javax.inject.Named(value=curl_interceptor)/okhttp3.Interceptor", true, "com.fentevia.mobile.data.DataModule", "provideCurlInterceptor") {
        init {
            setLibrary(true)
        }

        override fun get(): Interceptor? {
            return null
        }
    }

    /**
     * Builds the root OkHttp client from eight bindings; the S3 and image clients copy it with
     * newBuilder.
     */
    class ProvideDefaultOkHttpClientProvidesAdapter(val module: DataModule) : ProvidesBinding<OkHttpClient?>("@com.fentevia.mobile.data.DefaultHttpClient()/okhttp3.OkHttpClient", true, "com.fentevia.mobile.data.DataModule", "provideDefaultOkHttpClient") {
        var sslSocketFactory: Binding<*>? = null
        var trustManager: Binding<*>? = null
        var proxy: Binding<*>? = null
        var httpCache: Binding<*>? = null
        var hostnameVerifier: Binding<*>? = null
        var httpProtocols: Binding<*>? = null
        var loggingInterceptor: Binding<*>? = null
        var curlInterceptor: Binding<*>? = null
        override fun attach(linker: Linker) {
            sslSocketFactory = linker.requestBinding("javax.net.ssl.SSLSocketFactory", DataModule::class.java, javaClass.classLoader, true, true)
            trustManager = linker.requestBinding("javax.net.ssl.X509TrustManager", DataModule::class.java, javaClass.classLoader, true, true)
            proxy = linker.requestBinding("java.net.Proxy", DataModule::class.java, javaClass.classLoader, true, true)
            httpCache = linker.requestBinding("@com.fentevia.mobile.data.HttpCache()/com.fentevia.mobile.data.HttpCacheHolder", DataModule::class.java, javaClass.classLoader, true, true)
            hostnameVerifier = linker.requestBinding("javax.net.ssl.HostnameVerifier", DataModule::class.java, javaClass.classLoader, true, true)
            httpProtocols = linker.requestBinding("@javax.inject.Named(value=http_protocols)/java.util.List<okhttp3.Protocol>", DataModule::class.java, javaClass.classLoader, true, true)
            loggingInterceptor = linker.requestBinding("okhttp3.logging.HttpLoggingInterceptor", DataModule::class.java, javaClass.classLoader, true, true)
            curlInterceptor = linker.requestBinding("@javax.inject.Named(value=curl_interceptor)/okhttp3.Interceptor", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(sslSocketFactory)
            getBindings.add(trustManager)
            getBindings.add(proxy)
            getBindings.add(httpCache)
            getBindings.add(hostnameVerifier)
            getBindings.add(httpProtocols)
            getBindings.add(loggingInterceptor)
            getBindings.add(curlInterceptor)
        }

        override fun get(): OkHttpClient? {
            // The socket factory, trust manager, proxy, logging and curl values are cast as
            // nullable. The holder, verifier and protocol list are cast as non-null, so a null
            // from those bindings throws here.
            val factory = sslSocketFactory!!.get() as SSLSocketFactory?
            val manager = trustManager!!.get() as X509TrustManager?
            val proxyValue = proxy!!.get() as Proxy?
            val holder = httpCache!!.get() as HttpCacheHolder
            val verifier = hostnameVerifier!!.get() as HostnameVerifier
            val protocols = httpProtocols!!.get() as List<Protocol>
            val interceptor = loggingInterceptor!!.get() as HttpLoggingInterceptor?
            val curl = curlInterceptor!!.get() as Interceptor?
            val builder = OkHttpClient.Builder()
            // OkHttp's sslSocketFactory needs the matching trust manager, so the two are set
            // together or not at all. If either is null, the client keeps the platform TLS
            // configuration.
            if (factory != null && manager != null) {
                builder.sslSocketFactory(factory, manager)
            }
            // A null proxy leaves OkHttp to consult its proxy selector; the proxy binding supplies
            // NO_PROXY.
            builder.proxy(proxyValue)
            builder.hostnameVerifier(verifier)
            builder.protocols(protocols)
            // Keeps at most 4 idle connections, each evicted after 120000 ms (2 minutes) without
            // use.
            builder.connectionPool(ConnectionPool(4, 120000L, TimeUnit.MILLISECONDS))
            val unit = TimeUnit.SECONDS
            // Allows 15 s to connect and 35 s of inactivity on read and write; the image client
            // shortens the last two.
            builder.connectTimeout(15L, unit)
            builder.readTimeout(35L, unit)
            builder.writeTimeout(35L, unit)
            // The cache comes from the HttpCache holder: 1 MiB in http-cache.
            builder.cache(holder.cache)
            // Application interceptors run in list order. Logging therefore sees each request
            // first, then NetworkStatsInterceptor, then the optional curl interceptor closest to
            // the network.
            val interceptors = builder.interceptors()
            if (interceptor != null) {
                interceptors.add(interceptor)
            }
            // NetworkStatsInterceptor is added on every build, whatever the injected bindings
            // yield.
            interceptors.add(NetworkStatsInterceptor())
            if (curl != null) {
                interceptors.add(curl)
            }
            return builder.build()
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Copies the default client with newBuilder and changes nothing. It inherits every setting,
     * interceptor and the 1 MiB cache, and OkHttp shares the connection pool and dispatcher
     * between clients derived this way.
     */
    class ProvideDefaultOkHttpClientProvidesAdapter2(val module: DataModule) : ProvidesBinding<OkHttpClient?>("@com.fentevia.mobile.data.S3HttpClient()/okhttp3.OkHttpClient", true, "com.fentevia.mobile.data.DataModule", "provideDefaultOkHttpClient") {
        var defaultClient: Binding<*>? = null
        override fun attach(linker: Linker) {
            defaultClient = linker.requestBinding("@com.fentevia.mobile.data.DefaultHttpClient()/okhttp3.OkHttpClient", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(defaultClient)
        }

        override fun get(): OkHttpClient? {
            // The copy is built from whatever client the DefaultHttpClient binding returns, so
            // changes to that provider also reach this client.
            val client = defaultClient!!.get() as OkHttpClient
            val builder = client.newBuilder()
            return builder.build()
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Derives from the default client and keeps its interceptors, proxy, TLS and protocols. It
     * replaces the connection pool, the read and write timeouts and the cache.
     */
    class ProvideHttpImageClientProvidesAdapter(val module: DataModule) : ProvidesBinding<OkHttpClient?>("@com.fentevia.mobile.data.HttpImageClient()/okhttp3.OkHttpClient", true, "com.fentevia.mobile.data.DataModule", "provideHttpImageClient") {
        var defaultClient: Binding<*>? = null
        var imageCache: Binding<*>? = null
        override fun attach(linker: Linker) {
            defaultClient = linker.requestBinding("@com.fentevia.mobile.data.DefaultHttpClient()/okhttp3.OkHttpClient", DataModule::class.java, javaClass.classLoader, true, true)
            imageCache = linker.requestBinding("@com.fentevia.mobile.data.HttpImageCache()/com.fentevia.mobile.data.HttpCacheHolder", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(defaultClient)
            getBindings.add(imageCache)
        }

        override fun get(): OkHttpClient? {
            val client = defaultClient!!.get() as OkHttpClient
            val holder = imageCache!!.get() as HttpCacheHolder
            val builder = client.newBuilder()
            // A new pool of up to 5 idle connections kept for 2 minutes, so image requests do not
            // reuse the default client's connections.
            builder.connectionPool(ConnectionPool(5, 120000L, TimeUnit.MILLISECONDS))
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(15L, unit)
            // Read and write drop to 20 s from the default client's 35 s; connect stays at 15 s.
            builder.readTimeout(20L, unit)
            builder.writeTimeout(20L, unit)
            // Replaces the inherited 1 MiB http-cache with the volume-sized image cache, so image
            // responses and API responses are cached in separate directories.
            builder.cache(holder.cache)
            return builder.build()
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Builds Picasso on the image client. The user agent and the ThumborCode string go to
     * PicassoHttpClient, which becomes Picasso's downloader.
     */
    class ProvidePicassoProvidesAdapter(val module: DataModule) : ProvidesBinding<Picasso?>("com.squareup.picasso.Picasso", true, "com.fentevia.mobile.data.DataModule", "providePicasso") {
        var application: Binding<*>? = null
        var imageClient: Binding<*>? = null
        var userAgent: Binding<*>? = null
        var thumborCode: Binding<*>? = null
        override fun attach(linker: Linker) {
            application = linker.requestBinding("android.app.Application", DataModule::class.java, javaClass.classLoader, true, true)
            imageClient = linker.requestBinding("@com.fentevia.mobile.data.HttpImageClient()/okhttp3.OkHttpClient", DataModule::class.java, javaClass.classLoader, true, true)
            userAgent = linker.requestBinding("@com.fentevia.mobile.data.api.UserAgent()/java.lang.String", DataModule::class.java, javaClass.classLoader, true, true)
            thumborCode = linker.requestBinding("@com.fentevia.mobile.data.api.ThumborCode()/java.lang.String", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(application)
            getBindings.add(imageClient)
            getBindings.add(userAgent)
            getBindings.add(thumborCode)
        }

        override fun get(): Picasso? {
            val context = application!!.get() as Application
            val client = imageClient!!.get() as OkHttpClient
            // Both strings are cast as nullable and handed to the downloader unchanged.
            val agent = userAgent!!.get() as String?
            val code = thumborCode!!.get() as String?
            val builder = Picasso.Builder(context)
            // Because the downloader wraps the image client, all image traffic goes through the
            // default client's interceptors plus the image cache and timeouts.
            val downloader = PicassoHttpClient(client, agent, code)
            builder.downloader(downloader)
            // Failed loads are logged as warnings with the tag Picasso, the URI and the exception;
            // the listener does nothing else.
            val listener = Picasso.Listener { _, uri, exception -> Log.w("Picasso", "Failed to load $uri", exception) }
            builder.listener(listener)
            return builder.build()
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Returns a Cupboard with the two inbox entity classes registered.
     */
    class ProvideCupboardProvidesAdapter(val module: DataModule) : ProvidesBinding<Cupboard?>("nl.qbusict.cupboard.Cupboard", true, "com.fentevia.mobile.data.DataModule", "provideCupboard") {
        init {
            setLibrary(true)
        }

        override fun get(): Cupboard? {
            // Registers Conversation and Message on the instance returned by cupboard(), so this
            // Cupboard handles those two entity classes.
            val cupboard = CupboardFactory.cupboard()
            cupboard.register(Conversation::class.java)
            cupboard.register(Message::class.java)
            return cupboard
        }
    }

    /**
     * Both image queue providers receive the app and the shared Moshi, so their JSON uses the
     * image_to_upload labels defined in the Moshi provider. This class is internal, unlike the
     * other providers.
     */
    internal class ProvideImageQueueProviderProvidesAdapter(val module: DataModule) : ProvidesBinding<ImageQueueProvider?>("com.fentevia.mobile.image_upload.ImageQueueProvider", true, "com.fentevia.mobile.data.DataModule", "provideImageQueueProvider") {
        var app: Binding<*>? = null
        var moshi: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
            moshi = linker.requestBinding("com.squareup.moshi.Moshi", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
            getBindings.add(moshi)
        }

        override fun get(): ImageQueueProvider? {
            val csApp = app!!.get() as CsApp
            val json = moshi!!.get() as Moshi
            // Each call of get constructs a new ImageQueueProvider from the same two inputs.
            return ImageQueueProvider(csApp, json)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Takes the same inputs as the ImageQueueProvider binding but has its own key, so the graph
     * creates a separate PersistentImageQueueProvider object.
     */
    class ProvidePersistentImageQueueProviderProvidesAdapter(val module: DataModule) : ProvidesBinding<PersistentImageQueueProvider?>("com.fentevia.mobile.image_upload.PersistentImageQueueProvider", true, "com.fentevia.mobile.data.DataModule", "providePersistentImageQueueProvider") {
        var app: Binding<*>? = null
        var moshi: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
            moshi = linker.requestBinding("com.squareup.moshi.Moshi", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
            getBindings.add(moshi)
        }

        override fun get(): PersistentImageQueueProvider? {
            val csApp = app!!.get() as CsApp
            val json = moshi!!.get() as Moshi
            return PersistentImageQueueProvider(csApp, json)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Builds a full URL string: the CS API endpoint followed by a string resource. The seven link
     * providers after this one repeat the pattern, each with its own resource.
     */
    class ProvideVerificationLinkProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkVerification()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideVerificationLink") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            // The binding value is a CsApp; it serves both as the Context for getString and as the
            // argument to provideCsApiEndpoint.
            val context: Context = app!!.get() as CsApp
            // A new ApiModule is created for each call instead of using a bound instance. No
            // separator is inserted between endpoint and resource, so any slash between them must
            // be in one of the two strings.
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_verify)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Same concatenation, using the profile completeness resource.
     */
    class ProvideCompletenessLinkProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkCompleteness()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideCompletenessLink") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            val context: Context = app!!.get() as CsApp
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_profile_completeness)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Same concatenation, using the forgot password resource.
     */
    class ProvideForgotPasswordLinkProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkForgotPassword()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideForgotPasswordLink") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            val context: Context = app!!.get() as CsApp
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_forgot_password)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Same concatenation, using the flag resource.
     */
    class ProvideFlagLinkProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkFlag()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideFlagLink") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            val context: Context = app!!.get() as CsApp
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_flag)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Same concatenation, using the membership settings resource; the next provider uses a
     * separate membership resource.
     */
    class ProvideMembershipSettingsLinkProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkMembershipSettings()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideMembershipSettingsLink") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            val context: Context = app!!.get() as CsApp
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_membership_settings)
        }

        init {
            setLibrary(true)
        }
    }

    class ProvideMembershipLinkProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkMembership()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideMembershipLink") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            val context: Context = app!!.get() as CsApp
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_membership)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Same concatenation, using the get plus resource.
     */
    class ProvideGetPlusProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkGetPlus()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideGetPlus") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            val context: Context = app!!.get() as CsApp
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_get_plus)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Same concatenation, using the notification settings resource; it is the last of the eight
     * link providers.
     */
    class ProvideNotificationSettingsLinkProvidesAdapter(val module: DataModule) : ProvidesBinding<String?>("@com.fentevia.mobile.data.LinkNotificationSettings()/java.lang.String", true, "com.fentevia.mobile.data.DataModule", "provideNotificationSettingsLink") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): String? {
            val context: Context = app!!.get() as CsApp
            return com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context as CsApp) + context.getString(com.fentevia.mobile.R.string.link_cs_notification_settings)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Returns the WorkManager for the app.
     */
    class ProvideWorkManagerProvidesAdapter(val module: DataModule) : ProvidesBinding<WorkManager?>("androidx.work.WorkManager", true, "com.fentevia.mobile.data.DataModule", "provideWorkManager") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): WorkManager? {
            val csApp = app!!.get() as CsApp
            // WorkManagerImpl.getInstance returns the process-wide WorkManager, so every injection
            // of this key shares one scheduler.
            return WorkManagerImpl.getInstance(csApp)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Needs six bindings. Only FirebaseDynamicLinks is contributed by this adapter; the app,
     * notification controller, analytics, dynamic link domain and remote config manager keys must
     * come from other modules.
     */
    class ProvideDeepLinksProvidesAdapter(val module: DataModule) : ProvidesBinding<DeepLinks?>("com.fentevia.mobile.ui.DeepLinks", true, "com.fentevia.mobile.data.DataModule", "provideDeepLinks") {
        var app: Binding<*>? = null
        var notificationController: Binding<*>? = null
        var analytics: Binding<*>? = null
        var firebaseDynamicLinks: Binding<*>? = null
        var dynamicLinkDomain: Binding<*>? = null
        var remoteConfigManager: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
            notificationController = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", DataModule::class.java, javaClass.classLoader, true, true)
            analytics = linker.requestBinding("com.fentevia.mobile.Analytics", DataModule::class.java, javaClass.classLoader, true, true)
            firebaseDynamicLinks = linker.requestBinding("com.google.firebase.dynamiclinks.FirebaseDynamicLinks", DataModule::class.java, javaClass.classLoader, true, true)
            dynamicLinkDomain = linker.requestBinding("@com.fentevia.mobile.data.api.DynamicLinkDomain()/java.lang.String", DataModule::class.java, javaClass.classLoader, true, true)
            remoteConfigManager = linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
            getBindings.add(notificationController)
            getBindings.add(analytics)
            getBindings.add(firebaseDynamicLinks)
            getBindings.add(dynamicLinkDomain)
            getBindings.add(remoteConfigManager)
        }

        override fun get(): DeepLinks? {
            val csApp = app!!.get() as CsApp
            val controller = notificationController!!.get() as NotificationController
            val tracker = analytics!!.get() as Analytics
            val links = firebaseDynamicLinks!!.get() as FirebaseDynamicLinks
            // The domain is cast as nullable and passed on as is; the other five values are cast
            // as non-null.
            val domain = dynamicLinkDomain!!.get() as String?
            val manager = remoteConfigManager!!.get() as RemoteConfigManager
            // The constructor takes the remote config manager second, not in the order the
            // bindings were requested, so keep the argument order when editing this call.
            return DeepLinks(csApp, manager, controller, tracker, links, domain)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * Fetches the FirebaseDynamicLinks component from the default FirebaseApp.
     * FirebaseApp.getInstance throws IllegalStateException if Firebase has not been initialized in
     * this process.
     */
    class ProvideFirebaseDynamicLinksProvidesAdapter(val module: DataModule) : ProvidesBinding<FirebaseDynamicLinks?>("com.google.firebase.dynamiclinks.FirebaseDynamicLinks", true, "com.fentevia.mobile.data.DataModule", "provideFirebaseDynamicLinks") {
        init {
            setLibrary(true)
        }

        override fun get(): FirebaseDynamicLinks? {
            val linksClass = FirebaseDynamicLinks::class.java
            val links = synchronized(linksClass) {
                // Uses the default app; a FirebaseApp created under another name is not consulted.
                val app = FirebaseApp.getInstance()
                synchronized(linksClass) {
                    app.get(linksClass)
                }
            }
            return links
        }
    }

    /**
     * Returns Branch's shared instance for the app.
     */
    class ProvideBranchProvidesAdapter(val module: DataModule) : ProvidesBinding<Branch?>("io.branch.referral.Branch", true, "com.fentevia.mobile.data.DataModule", "provideBranch") {
        var app: Binding<*>? = null
        override fun attach(linker: Linker) {
            app = linker.requestBinding("com.fentevia.mobile.CsApp", DataModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(app)
        }

        override fun get(): Branch? {
            val csApp = app!!.get() as CsApp
            // getAutoInstance takes the app as its context and returns Branch's shared singleton.
            return Branch.getAutoInstance(csApp)
        }

        init {
            setLibrary(true)
        }
    }

    /**
     * The three arrays are handed to the ModuleAdapter constructor. ApiModule is the only included
     * module, and its bindings join this module's in the graph.
     */
    companion object {
        /**
         * JvmField exposes each array as a plain static field.
         */
        @JvmField
        val INJECTS = emptyArray<String>()
        @JvmField
        val STATIC_INJECTIONS = emptyArray<Class<*>>()
        /**
         * Including ApiModule is what lets lookups such as the UserAgent key resolve when no
         * provider in this adapter contributes them.
         */
        @JvmField
        val INCLUDES = arrayOf<Class<*>>(ApiModule::class.java)
    }
}
