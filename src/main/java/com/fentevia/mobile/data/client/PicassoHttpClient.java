/*
 * Picasso downloader that sends each image request through OkHttp after rewriting it. The method
 * takes the requested URL, passes it to signThumborUrl together with the stored key, and builds a
 * new request to that address. The new request carries the stored User-Agent and a Cache-Control
 * header derived from the request's cache policy. The call runs synchronously through Firebase
 * Performance's OkHttp wrapper, and the response goes back to Picasso.
 */
package com.fentevia.mobile.data.client;

import android.net.Uri;

import com.fentevia.mobile.data.ThumborUrlEncoderKt;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Downloader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PicassoHttpClient implements Downloader {
  /**
   * The client executes every rewritten request, and shutdown leaves it open.
   */
  public final OkHttpClient httpClient;
  public final String userAgent;
  public final String thumborKey;

  public PicassoHttpClient(OkHttpClient client, String userAgent, String thumborKey) {
    this.httpClient = client;
    // If client is null, getClass throws a NullPointerException here at construction time instead
    // of on the first image load.
    client.getClass();
    this.userAgent = userAgent;
    this.thumborKey = thumborKey;
  }

  @SuppressWarnings("ConstantConditions")
  @Override public final Response load(Request request) throws IOException {
    Request.Builder builder = new Request.Builder();
    // The new builder starts empty, so the outgoing request carries only the URL and headers set
    // below, not those of the incoming request.
    String originalUrl = request.url().toString();

    Uri uri = Uri.parse(originalUrl);
    // The stored key is passed to signThumborUrl together with the parsed URL, and the result
    // becomes the address that is actually requested.
    Uri thumborUri = ThumborUrlEncoderKt.signThumborUrl(thumborKey, uri);
    builder.url(thumborUri.toString());
    builder.addHeader("User-Agent", userAgent);

    // Keep the original cache policy but allow stale entries unless storing is forbidden
    CacheControl cacheControl = request.cacheControl();
    CacheControl.Builder cacheBuilder = new CacheControl.Builder();
    // A cache-only request stays cache-only and accepts an entry of any age, giving the header
    // "max-stale=2147483647, only-if-cached".
    if (cacheControl.onlyIfCached()) {
      cacheBuilder.onlyIfCached();
      cacheBuilder.maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS);
    } else {
      // no-cache is carried over, so Picasso's request to skip the cache is still honoured.
      if (cacheControl.noCache()) {
        cacheBuilder.noCache();
      }
      if (cacheControl.noStore()) {
        cacheBuilder.noStore();
      } else {
        // A storable request accepts entries up to a year stale. For example, a plain request gets
        // "max-stale=31536000", which is 365 × 86400 seconds, and a no-cache request gets
        // "no-cache, max-stale=31536000".
        cacheBuilder.maxStale(365, TimeUnit.DAYS);
      }
    }
    String cacheHeader = cacheBuilder.build().toString();
    if (cacheHeader.length() == 0) {
      builder.removeHeader("Cache-Control");
    } else {
      // header replaces any earlier value, so only one Cache-Control line is sent.
      builder.header("Cache-Control", cacheHeader);
    }

    Request rewrittenRequest = builder.build();
    // execute blocks the calling Picasso worker thread until the response headers arrive and also
    // records the request for Firebase Performance.
    return FirebasePerfOkHttpClient.execute(httpClient.newCall(rewrittenRequest));
  }

  /**
   * The client is the app's shared image client, so there is nothing of its own to close.
   */
  @Override public final void shutdown() {
  }
}
