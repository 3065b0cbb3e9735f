/*
 * Puts an API version into request paths. When the Retrofit service method behind a request
 * carries the API annotation, its version() is inserted as the first path segment. The request
 * then continues down the chain, and requests from unannotated methods continue unchanged.
 */
package com.ixsafen.api.client.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import retrofit2.Invocation;

public class ApiVersioningInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        final Request originalRequest = realInterceptorChain.request();
        // Needs the Retrofit Invocation tag, because a request without one makes tag() return null
        // and this line throw NullPointerException.
        final API api = originalRequest.tag(Invocation.class).method().getAnnotation(API.class);
        Request request;
        if (api != null) {
            final HttpUrl httpUrl = originalRequest.url();
            final StringBuilder builder = new StringBuilder(httpUrl.toString());
            // Skip the scheme and "://" so the version goes right after the host
            final int startIndex = httpUrl.scheme().length() + 3;
            final int index = builder.indexOf("/", startIndex);
            builder.insert(index, "/" + api.version());

            final HttpUrl newHttpUrl = httpUrl.newBuilder(builder.toString()).build();
            final Request.Builder requestBuilder = originalRequest.newBuilder();
            requestBuilder.url(newHttpUrl);
            request = requestBuilder.build();
        } else {
            request = originalRequest;
        }
        return realInterceptorChain.proceed(request);
    }
}
