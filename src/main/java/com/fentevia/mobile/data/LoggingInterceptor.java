/*
 * Logs each request passing through the interceptor chain before forwarding it, then logs the
 * response with the elapsed time, and returns the response unchanged. The verbose flag, fixed at
 * construction, adds an extra request value and an extra response value to the two messages.
 */
package com.fentevia.mobile.data;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Interceptor$Chain;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import timber.log.Timber;

/**
 * Interceptor that spews out request and response info to timber.
 */
public class LoggingInterceptor implements Interceptor {
  private final boolean verbose;

  public LoggingInterceptor(boolean verbose) {
    this.verbose = verbose;
  }

  @Override public Response a(Interceptor$Chain chain) throws IOException {
    Request request = chain.b();

    // nanoTime measures an interval rather than wall-clock time; (t2 - t1) / 1e6 converts it to
    // milliseconds, so 2,500,000 ns logs as 2.5ms.
    long t1 = System.nanoTime();
    if (verbose) {
      Timber.d("Sending request %s on %s%n%s", request.a(), chain.a(), request.e());
    } else {
      Timber.d("Sending request %s", request.a());
    }

    Response response = chain.a(request);

    long t2 = System.nanoTime();
    if (verbose) {
      Timber.d("Received response for %s in %.1fms%n%s", response.a().a(),
          (t2 - t1) / 1e6d, response.f());
    } else {
      Timber.d("Received response for %s in %.1fms", response.a().a(), (t2 - t1) / 1e6d);
    }

    return response;
  }
}
