/*
 * Declares the provider methods that build the unauthenticated API stack. Three interceptors and
 * an Authenticator are layered onto a base OkHttpClient. That client backs a Retrofit instance
 * with annotation-routed Moshi and Gson converters and RxJava call adapters, and Retrofit then
 * generates FenteviaServiceAPI. The account, manager and helper providers return null, and the
 * conversations listener does nothing.
 */
package com.fentevia.mobile

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.interceptors.SessionInterceptor
import com.fentevia.api.util.AnnotatedConverters
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.data.AppInterceptor
import com.fentevia.mobile.data.CsApiHttpClient
import com.fentevia.mobile.data.CsHeaderInterceptor
import com.fentevia.mobile.data.CurrentUserIdProvider
import com.fentevia.mobile.data.DateInterceptor
import com.fentevia.mobile.data.DefaultHttpClient
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.HttpUserCache
import com.fentevia.mobile.data.api.CsApiEndpoint
import com.fentevia.mobile.data.api.CsCode
import com.fentevia.mobile.data.api.RxApiHttpExceptionCallAdapterFactory
import com.fentevia.mobile.data.inbox.ConversationsDbListener
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.manager.SyncManager
import com.fentevia.mobile.service.fcm.FcmRegistrationManager
import com.fentevia.mobile.ui.UploadImageJavaHelper
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class UnAuthenticatedModule {

  @Provides
  fun provideCsAccount(): CsAccount? {
    return null
  }

  @Provides
  fun provideCurrentUserIdProvider(): CurrentUserIdProvider {
    return CurrentUserIdProviderImpl()
  }

  @Provides @Singleton
  fun provideSignInterceptor(@CsCode csCode: String): SessionInterceptor {
    // Passes the CsCode string and the literal header name "X-CS-Url-Signature"; changing the
    // string changes the header name the interceptor is built with.
    return SessionInterceptor(csCode, "X-CS-Url-Signature", null, null)
  }

  @Provides @Singleton
  fun provideAppInterceptor(app: CsApp, gson: Gson): AppInterceptor {
    // The anonymous listener captures app, so the singleton interceptor forwards each condition it
    // reports to a CsApp method. The pairs do not share names: onUserDead calls
    // onApplicationKilled and onAccountRestricted calls onMembershipExpired.
    return AppInterceptor(gson, object : AppInterceptor.Listener {
      override fun onInvalidToken() {
        app.onSessionExpired()
      }

      override fun onClientVersionTooOld() {
        app.onClientVersionTooOld()
      }

      override fun onUserDead() {
        app.onApplicationKilled()
      }

      override fun onUserSuspended() {
        app.onAccountSuspended()
      }

      override fun onAccountRestricted() {
        app.onMembershipExpired()
      }
    })
  }

  @Provides @Singleton
  fun provideDateInterceptor(app: CsApp): DateInterceptor {
    return DateInterceptor(app)
  }

  @Provides @Singleton @CsApiHttpClient
  fun provideCsApiOkHttpClient(@DefaultHttpClient inClient: OkHttpClient,
      sessionInterceptor: SessionInterceptor,
      csHeaderInterceptor: CsHeaderInterceptor,
      appInterceptor: AppInterceptor,
      dateInterceptor: DateInterceptor,
      @HttpUserCache httpCacheHolder: HttpCacheHolder,
      authenticator: Authenticator): OkHttpClient {
    // newBuilder starts from the base client's settings. Network interceptors see the request in
    // the order added (date, header, session, app) and the response in reverse, so AppInterceptor
    // sees each response first. The authenticator is consulted when the server returns 401.
    return inClient.newBuilder()
        .authenticator(authenticator)
        .addNetworkInterceptor(dateInterceptor)
        .addNetworkInterceptor(csHeaderInterceptor)
        .addNetworkInterceptor(sessionInterceptor)
        .addNetworkInterceptor(appInterceptor)
        .cache(httpCacheHolder.cache)
        .build()
  }

  @Provides @Singleton fun provideRestAdapter(
      @CsApiHttpClient okHttpClient: OkHttpClient,
      gson: Gson, moshi: Moshi,
      @CsApiEndpoint baseUrl: String): Retrofit {
    val moshiFactory = MoshiConverterFactory.create(moshi)
    val gsonFactory = GsonConverterFactory.create(gson)
    val converterFactoryBuilder = AnnotatedConverters.AnnotatedConverterFactory.Builder()
    converterFactoryBuilder.add(com.fentevia.api.util.Moshi::class.java, moshiFactory)
    converterFactoryBuilder.add(com.fentevia.api.util.Gson::class.java, gsonFactory)
    // The builder pairs each marker annotation class from com.fentevia.api.util with its factory:
    // the Moshi annotation with moshiFactory and the Gson annotation with gsonFactory.
    val converterFactory = AnnotatedConverters.AnnotatedConverterFactory(converterFactoryBuilder.factories)
    // Retrofit tries converter factories in the order added, so the annotated factory gets first
    // pick and the plain Gson factory handles the remaining types. Call adapters are tried in the
    // same way, and the RxJava2 adapter subscribes calls on Schedulers.io().
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxApiHttpExceptionCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
  }

  @Provides @Singleton
  fun provideFenteviaServiceAPI(retrofit: Retrofit): FenteviaServiceAPI {
    return retrofit.create(FenteviaServiceAPI::class.java)
  }

  @Provides @Singleton
  fun provideFcmRegistrationManager(): FcmRegistrationManager? {
    return null
  }

  @Provides
  fun provideDashboardManager(): DashboardManager? {
    return null
  }

  @Provides
  fun provideSyncManager(): SyncManager? {
    return null
  }

  @Provides
  fun provideUploadImageJavaHelper(): UploadImageJavaHelper? {
    return null
  }

  @Provides @Singleton
  fun provideConversationsDbListener(): ConversationsDbListener {
    // Both callbacks are empty, so conversation changes and clears are ignored by whoever receives
    // this singleton.
    return object : ConversationsDbListener {
      override fun onConversationsChanged() {

      }

      override fun onConversationsCleared() {

      }
    }
  }

}
