/*
 * Times each call through the rest of the chain and returns the response with the elapsed whole
 * milliseconds added in a CS-NETWORK-REQUEST-SPEED header.
 */
package com.fentevia.mobile.data;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkStatsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final long t1 = System.nanoTime();
        // The measured span covers everything that runs inside proceed, including the interceptors
        // after this one.
        final Response response = chain.proceed(chain.request());
        final long t2 = System.nanoTime();
        long networkSpeedMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
        return response.newBuilder().header("CS-NETWORK-REQUEST-SPEED", String.valueOf(networkSpeedMs)).build();
    }
}
