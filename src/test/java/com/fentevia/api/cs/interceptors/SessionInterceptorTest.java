/*
 * Checks the headers SessionInterceptor adds by running a real OkHttp call through it into a
 * second interceptor, which records the request and answers 204 without any network. The expected
 * signature is recomputed here as a hex HMAC-SHA256 of the path and query.
 */
package com.fentevia.api.cs.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ByteString;

import org.junit.Test;

/** The headers that the session interceptor adds: the URL signature, and the token when there is one. */
public class SessionInterceptorTest {

  private static Request send(SessionInterceptor interceptor, String url) throws IOException {
    AtomicReference<Request> seen = new AtomicReference<>();
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(chain -> {
          seen.set(chain.request());
          return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204)
              .message("No Content").body(ResponseBody.create("", null)).build();
        })
        .build();
    client.newCall(new Request.Builder().url(url).build()).execute().close();
    return seen.get();
  }

  private static String hmac(String data, String key) {
    return ByteString.encodeUtf8(data).hmacSha256(ByteString.encodeUtf8(key)).hex();
  }

  @Test public void signsPathAndQueryWithUserKeyAndAddsToken() throws IOException {
    Request request = send(new SessionInterceptor("cs", "X-CS-Url-Signature", "u42", "tok"),
        "https://api.example.org/api/v3/users/u42?includeMapExperience=true");
    assertEquals("tok", request.header("X-Access-Token"));
    // The key is the name and the user id joined by a dot, "cs.u42". The signed text is the path
    // with its query, with no scheme or host.
    assertEquals(hmac("/api/v3/users/u42?includeMapExperience=true", "cs.u42"),
        request.header("X-CS-Url-Signature"));
  }

  @Test public void withoutSessionSignsWithTheBareNameAndSendsNoToken() throws IOException {
    Request request = send(new SessionInterceptor("cs", "X-CS-Url-Signature", null, null),
        "https://api.example.org/api/v4/sessions");
    assertNull(request.header("X-Access-Token"));
    // With no user id the key is just the name, "cs".
    assertEquals(hmac("/api/v4/sessions", "cs"), request.header("X-CS-Url-Signature"));
  }
}
