/*
 * Checks how RetrofitUtils reads an error body as ApiError and how its response transformer
 * handles success and failure. The Retrofit here has only a Gson converter, which parseApiError
 * uses to read the body. Responses are built with Response.error and Response.success, so no
 * server is involved.
 */
package com.fentevia.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentevia.api.cs.model.ApiError;
import com.google.gson.Gson;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Error bodies parsed into ApiError, and non-2xx responses turned into ApiHttpException. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetrofitUtilsTest {
  private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
      .addConverterFactory(GsonConverterFactory.create(new Gson())).build();

  private static Response<Object> error(int code, String type, String body) {
    return Response.error(code, ResponseBody.create(MediaType.get(type), body));
  }

  @Test public void onlyJsonErrorBodiesWithCodesBecomeApiErrors() {
    ApiError parsed = RetrofitUtils.parseApiError(retrofit, error(400, "application/json; charset=utf-8",
        "{\"message\":\"Bad\",\"errors\":[{\"code\":\"event_full\",\"message\":\"Event is full\"}]}"));
    assertTrue(parsed.hasError("event_full"));
    // Each null case is a body that is not a valid ApiError (HTML, an entry without a code, text
    // that is not JSON), and parseApiError returns null rather than throwing.
    assertNull(RetrofitUtils.parseApiError(retrofit, error(500, "text/html", "<h1>oops</h1>")));
    // A JSON body whose errors carry no code fails ModelValidation.checkApiError.
    assertNull(RetrofitUtils.parseApiError(retrofit, error(400, "application/json", "{\"errors\":[{}]}")));
    assertNull(RetrofitUtils.parseApiError(retrofit, error(400, "application/json", "not json")));
  }

  @Test public void singleHandlerPassesSuccessAndFailsOtherwise() {
    Response<Object> ok = Response.success((Object) "fine");
    // A successful response passes through as the same object.
    assertSame(ok, Single.just(ok).compose(RetrofitUtils.<Object>responseTransformer(retrofit)).blockingGet());

    Throwable thrown = Single.just(error(404, "application/json", "{\"errors\":[{\"code\":\"not_found\"}]}"))
        .compose(RetrofitUtils.<Object>responseTransformer(retrofit)).materialize().blockingGet().getError();
    ApiHttpException e = (ApiHttpException) thrown;
    assertTrue(e.isClientErrorWithApiError());
    assertEquals("not_found", e.getApiError().errors.get(0).code);

    ApiHttpException server = (ApiHttpException) Single.just(error(503, "text/plain", "down"))
        .compose(RetrofitUtils.<Object>responseTransformer(retrofit)).materialize().blockingGet().getError();
    // A 503 with a plain-text body is not a client error and carries no ApiError, yet it still
    // fails as an ApiHttpException.
    assertFalse(server.isClientError());
    assertFalse(server.hasApiError());
  }
}
