/*
 * OkHttp interceptor that signs each outgoing request. It takes an HMAC-SHA256 over the URL text
 * from the encoded path onward and adds the hex digest under a configurable header. When an access
 * token was given, it also adds that token as a header. The four constructor values are fixed for
 * the life of an instance, so one interceptor serves one session.
 */
package com.fentevia.api.cs.interceptors;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

public class SessionInterceptor implements Interceptor {
  private final String sessionSuffix;
  private final String accessToken;
  private final String sessionName;
  private final String sessionHeaderName;

  public SessionInterceptor(String sessionName, String sessionHeaderName, String sessionSuffix,
      String accessToken) {
    this.sessionSuffix = sessionSuffix;
    this.accessToken = accessToken;
    this.sessionName = sessionName;
    this.sessionHeaderName = sessionHeaderName;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    HttpUrl httpUrl = request.url();
    String requestPath = httpUrl.encodedPath();
    String urlString = httpUrl.toString();
    String urlSubstring = urlString.substring(urlString.indexOf(requestPath));
    // With sessionName "app" and suffix "beta" the HMAC key becomes "app.beta"; a null suffix
    // leaves the key as plain "app".
    String sessionNameWithSuffix = (this.sessionSuffix == null) ? this.sessionName
        : this.sessionName + "." + this.sessionSuffix;
    // Signs the URL from its path on, keyed with the session name (and suffix if any).
    String signature = ByteString.encodeUtf8(urlSubstring).hmacSha256(ByteString.encodeUtf8(sessionNameWithSuffix)).hex();

    Headers.Builder headerBuilder = request.headers().newBuilder();
    // add appends rather than replaces, so any same-named header already on the request stays
    // alongside the new one.
    if (this.accessToken != null) {
      headerBuilder.add("X-Access-Token", this.accessToken);
    }
    headerBuilder.add(this.sessionHeaderName, signature);

    request = request.newBuilder()
        .headers(headerBuilder.build())
        .build();
    return chain.proceed(request);
  }
}
