/*
 * Builds a Retrofit for tests with the converters and call adapter that the app's modules use, on
 * an OkHttp client whose network interceptor adds the session headers. The annotated factory is
 * added before the plain Gson one, so a call or body marked Moshi or Gson goes to its own factory,
 * and an unmarked one falls through to plain Gson.
 */
package com.fentevia.api.cs;

import com.fentevia.api.cs.interceptors.SessionInterceptor;
import com.fentevia.api.util.AnnotatedConverters;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Retrofit built the way the app's modules build it: annotated Moshi/Gson converters (Moshi with
 * the app's date adapter), the Rx call adapter, and the session interceptor carrying the token.
 */
final class AppRetrofit {
  private AppRetrofit() {
  }

  /**
   * A null userId and accessToken give a client for calls made before log-in, which is how the
   * session tests use it.
   */
  static Retrofit create(String baseUrl, String userId, String accessToken) {
    OkHttpClient client = new OkHttpClient.Builder()
        .addNetworkInterceptor(new SessionInterceptor("cs", "X-CS-Url-Signature", userId, accessToken))
        .build();
    AnnotatedConverters.AnnotatedConverterFactory.Builder converters =
        new AnnotatedConverters.AnnotatedConverterFactory.Builder();
    // Dates in Moshi-routed bodies are read and written as RFC 3339 text, and nullSafe lets a JSON
    // null stand for a null Date.
    converters.add(com.fentevia.api.util.Moshi.class, MoshiConverterFactory.create(
        new Moshi.Builder().add(Date.class, new Rfc3339DateJsonAdapter().nullSafe()).build()));
    converters.add(com.fentevia.api.util.Gson.class, GsonConverterFactory.create(new Gson()));
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(new AnnotatedConverters.AnnotatedConverterFactory(converters.factories))
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }
}
