/*
 * Sets up one OkHttp client and one Retrofit instance, both fixed for the token, base URL and pins
 * given at construction. Each request first gets the Authorization header and then passes through
 * ApiVersioningInterceptor, since interceptors run in the order they are added.
 */
package com.ixsafen.api.client;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.ixsafen.api.client.interceptor.ApiVersioningInterceptor;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance that reaches the ixsafen API at baseUrl: every request carries
 * the API token, and when pinning hashes are given the API host's certificate must match one.
 */
public class IxsafenFetcher {

    public final Retrofit service;

    public IxsafenFetcher(final String token, String baseUrl, String[] apiCertificatePinningPKHashes) {
        // header() replaces any Authorization value already set; a token "abc" gives "Token
        // token=abc".
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Token token=" + token)
                        .build()))
                .addInterceptor(new ApiVersioningInterceptor());
        // A null or empty array leaves pinning off; only baseUrl's exact host is pinned, and
        // HttpUrl.get throws IllegalArgumentException on a malformed URL.
        if (apiCertificatePinningPKHashes != null && apiCertificatePinningPKHashes.length > 0) {
            client.certificatePinner(new CertificatePinner.Builder()
                    .add(HttpUrl.get(baseUrl).host(), apiCertificatePinningPKHashes)
                    .build());
        }
        // The naming policy maps Java fields to snake_case JSON, so firstName becomes first_name
        // and mediaIds becomes media_ids.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create()))
                .build();
    }
}
