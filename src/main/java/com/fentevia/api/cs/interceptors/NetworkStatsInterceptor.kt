/*
 * Measures how long each request takes through the rest of the interceptor chain and returns the
 * response with that duration, in milliseconds, added as an extra header.
 */
package com.fentevia.api.cs.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Okhttp interceptor that times processing time for each request and add results to headers
 */
open class NetworkStatsInterceptor : Interceptor {
    companion object {
        const val HEADER_CS_REQUEST_SPEED = "CS-NETWORK-REQUEST-SPEED"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val t1 = System.nanoTime()
        val response = chain.proceed(chain.request())
        val t2 = System.nanoTime()
        // toMillis truncates, so 1,999,999 ns is reported as 1.
        val time = TimeUnit.NANOSECONDS.toMillis(t2 - t1)
        return response.newBuilder()
            .addHeader(HEADER_CS_REQUEST_SPEED, time.toString())
            .build()
    }
}
