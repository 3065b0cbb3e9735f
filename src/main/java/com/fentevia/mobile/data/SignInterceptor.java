/*
 * Signs each outgoing request with a key built from appKey and, when present, the value read for
 * X-APP_USER_ID. The signature covers the URL text from its path onward, and a request rebuilt
 * with headerName and the encoded signature is handed back to the chain.
 */
package com.fentevia.mobile.data;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Interceptor$Chain;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class SignInterceptor implements Interceptor {
  private final String appKey;
  private final String headerName;

  public SignInterceptor(String appKey, String headerName) {
    this.appKey = appKey;
    this.headerName = headerName;
  }

  @Override
  public Response intercept(Interceptor$Chain chain) throws IOException {
    Request request = chain.b();
    String userId = request.a("X-APP_USER_ID");
    String key = appKey;
    if (userId != null) {
      // E.g. appKey "k" and user id "7" give the key "k.7".
      key += "." + userId;
    }
    String signature = EncUtils.encode(EncUtils.sign(getSigningBytes(request), key));
    request = request
        .h()
        .b("X-APP_USER_ID")
        .b(headerName, signature)
        .a();
    return chain.a(request);
  }

  private byte[] getSigningBytes(Request request) throws UnsupportedEncodingException {
    String path = request.b().getPath();
    String url = request.d();
    // If path does not occur in url, indexOf returns -1 and substring throws.
    return url.substring(url.indexOf(path)).getBytes("UTF-8");
  }
}
