/*
 * Retrofit helpers for RxJava streams of Response: the error handlers flatMap each response,
 * passing 2xx through and turning others into ApiHttpException errors carrying an ApiError parsed
 * from the body. The generic ErrorHandler reuses those Object-typed handlers for any response
 * type, and the remaining helpers read cache origin and a timing header.
 */
package com.fentevia.api.util;

import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.validation.ModelValidation;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public final class RetrofitUtils {

  public static ObservableTransformer<Response<Object>, Response<Object>> observableErrorHandler(
      Retrofit retrofit) {
    // A new transformer per call, each bound to the given Retrofit for error-body parsing.
    return new RetrofitUtils$1(retrofit);
  }

  public static SingleTransformer<Response<Object>, Response<Object>> singleErrorHandler(
      Retrofit retrofit) {
    return new RetrofitUtils$2(retrofit);
  }

  /**
   * True when the response was served from the HTTP cache without reaching the network.
   */
  public static boolean isFromCache(Response<?> response) {
    return response.raw().networkResponse() == null;
  }

  /**
   * The same error handling typed for one response type, for Observables and Singles alike: each
   * non-2xx response becomes an ApiHttpException error, 2xx responses pass through.
   */
  public static <T> ErrorHandler<T> responseTransformer(Retrofit retrofit) {
    return new ErrorHandler<>(retrofit);
  }

  /**
   * Same result as responseTransformer, as are applyErrorHandling and transformer.
   */
  public static <T> ErrorHandler<T> errorTransformer(Retrofit retrofit) {
    return new ErrorHandler<>(retrofit);
  }

  public static <T> ErrorHandler<T> applyErrorHandling(Retrofit retrofit) {
    return new ErrorHandler<>(retrofit);
  }

  public static <T> ErrorHandler<T> transformer(Retrofit retrofit) {
    return new ErrorHandler<>(retrofit);
  }

  public static final class ErrorHandler<T>
      implements ObservableTransformer<Response<T>, Response<T>>,
      SingleTransformer<Response<T>, Response<T>> {
    private final Retrofit retrofit;

    ErrorHandler(Retrofit retrofit) {
      this.retrofit = retrofit;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public Observable<Response<T>> apply(Observable<Response<T>> upstream) {
      // The raw cast lets the Response<Object> handler apply to Response<T>; it only checks the
      // status and passes the same object on.
      return upstream.compose((ObservableTransformer) observableErrorHandler(retrofit));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public Single<Response<T>> apply(Single<Response<T>> upstream) {
      return upstream.compose((SingleTransformer) singleErrorHandler(retrofit));
    }
  }

  /**
   * Converts a JSON error body of a 4xx/5xx response into an {@link ApiError}, or returns null.
   */
  public static ApiError parseApiError(Retrofit retrofit, Response response) {
    // Codes below 400 or a missing error body yield null without reading anything.
    if (response.code() >= 400 && response.errorBody() != null) {
      MediaType type = response.errorBody().contentType();
      // Matches on substrings, so application/json and application/problem+json both qualify,
      // while text/plain or a null content type yields null.
      if (type != null && type.type().contains("application") && type.subtype().contains("json")) {
        Converter<ResponseBody, ApiError> converter =
            retrofit.responseBodyConverter(ApiError.class, new Annotation[0]);
        try {
          ApiError apiError = converter.convert(response.errorBody());
          ModelValidation.checkApiError(apiError);
          return apiError;
        } catch (Throwable e) {
          Timber.w(e, "Unable to parse ApiError: %s", response.toString());
          return null;
        }
      }
    }
    return null;
  }

  public static Long getRequestSpeed(Response response) {
    final String requestSpeedString = response.headers().get("CS-NETWORK-REQUEST-SPEED");
    // A missing header gives null, "120" gives 120L, and a non-numeric value throws
    // NumberFormatException.
    return requestSpeedString == null ? null : Long.parseLong(requestSpeedString);
  }
}
