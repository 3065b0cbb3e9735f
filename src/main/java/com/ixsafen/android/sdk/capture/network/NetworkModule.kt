/*
 * Builds the geo-IP lookup service: provideGeoIpRetrofit assembles a logging OkHttp client, a Gson
 * converter and an RxJava2 adapter, and provideGeoIpApi turns that Retrofit into a GeoIpApi, or
 * into a failing stub under tests. Both methods are open, so subclasses can replace either step.
 */
package com.ixsafen.android.sdk.capture.network

import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.ixsafen.android.sdk.capture.ui.country_selection.GeoIpResponse
import com.ixsafen.android.sdk.capture.utils.TestExtensions
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal open class NetworkModule {

    open fun provideGeoIpRetrofit(): Retrofit {
        // BASIC logs only request and response lines, not headers or bodies.
        val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

        val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()

        val gson = GsonBuilder()
                .serializeNulls()
                .create()

        // The RxJava2 adapter is what lets GeoIpApi methods return Observable.
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .baseUrl(NetworkConstants.GEO_IP_API_BASE_URL)
                .build()
    }

    open fun provideGeoIpApi(retrofit: Retrofit): GeoIpApi =
            if (!TestExtensions.isRunningTest()) retrofit.create(GeoIpApi::class.java)
            else object : GeoIpApi {
                override fun getLocation(): Observable<GeoIpResponse> = Observable.error(Throwable())
            }

}
