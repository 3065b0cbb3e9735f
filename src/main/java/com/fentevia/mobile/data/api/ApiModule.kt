package com.fentevia.mobile.data.api

import android.app.Application
import android.content.Context
import android.os.Build
import com.fentevia.api.cs.FenteviaApiUtils
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.data.InternalAccessToken
import com.fentevia.mobile.data.StripeKey
import javax.inject.Singleton

/**
 * The API's settings: where the API is, the codes that sign its requests and image URLs, and the
 * user agent. Each setting is read from the "api_settings" preferences, then from the system
 * property of the same name prefixed with "fentevia.", then falls back to its default; the API
 * endpoint defaults to this machine, http://127.0.0.1:8089/.
 */
@Module
class ApiModule {

  @Provides @Singleton @CsApiEndpoint
  fun provideCsApiEndpoint(app: Application): String {
    val endpoint = setting(app, KEY_API_ENDPOINT, DEFAULT_API_ENDPOINT)
    // Retrofit's baseUrl takes only a URL whose path ends in '/'.
    return if (endpoint.endsWith("/")) endpoint else "$endpoint/"
  }

  @Provides @Singleton @CsCode
  fun provideCsCode(app: Application): String = setting(app, KEY_CS_CODE, DEFAULT_CS_CODE)

  @Provides @Singleton @ThumborCode
  fun provideThumborCode(app: Application): String =
      setting(app, KEY_THUMBOR_CODE, DEFAULT_THUMBOR_CODE)

  @Provides @Singleton @DynamicLinkDomain
  fun provideDynamicLinkDomain(app: Application): String =
      setting(app, KEY_DYNAMIC_LINK_DOMAIN, DEFAULT_DYNAMIC_LINK_DOMAIN)

  @Provides @Singleton @StripeKey
  fun provideStripeKey(app: Application): String = setting(app, KEY_STRIPE_KEY, "")

  /** Not a singleton: the token changes at UTC midnight. */
  @Provides @InternalAccessToken
  fun provideInternalAccessToken(): String = FenteviaApiUtils.getInternalAccessTokenValue()

  /** "Fentevia/1.2.3 (Android 13; Pixel 7)". */
  @Provides @Singleton @UserAgent
  fun provideUserAgent(app: Application): String {
    val version = try {
      app.packageManager.getPackageInfo(app.packageName, 0).versionName
    } catch (e: Exception) {
      null
    } ?: "0"
    return "Fentevia/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
  }

  companion object {
    const val PREFERENCES = "api_settings"
    const val KEY_API_ENDPOINT = "api_endpoint"
    const val KEY_CS_CODE = "cs_code"
    const val KEY_THUMBOR_CODE = "thumbor_code"
    const val KEY_DYNAMIC_LINK_DOMAIN = "dynamic_link_domain"
    const val KEY_STRIPE_KEY = "stripe_key"
    const val DEFAULT_API_ENDPOINT = "http://127.0.0.1:8089/"
    const val DEFAULT_CS_CODE = "cs"
    const val DEFAULT_THUMBOR_CODE = "thumbor"
    const val DEFAULT_DYNAMIC_LINK_DOMAIN = "http://127.0.0.1:8089/link"

    /** The preference [key], else the system property "fentevia.[key]", else [default]. */
    @JvmStatic
    fun setting(context: Context, key: String, default: String): String =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null)
            ?: System.getProperty("fentevia.$key")
            ?: default
  }
}
