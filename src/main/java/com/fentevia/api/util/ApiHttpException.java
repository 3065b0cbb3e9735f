/*
 * Exception carrying the HTTP response and, when the error body could be parsed, an ApiError; the
 * message combines both, for example "Response: 404 Not Found, ApiError: null" when nothing was
 * parsed. Instances come from the Retrofit error handlers or from wrapping a Retrofit
 * HttpException.
 */
package com.fentevia.api.util;

import com.fentevia.api.cs.model.ApiError;
import com.fentevia.mobile.util.Preconditions;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiHttpException extends Exception {

  public final ApiError apiError;
  /**
   * Transient, so it is left out when the exception is serialized.
   */
  public final transient Response response;

  public ApiHttpException(ApiError apiError, Response response) {
    super(buildMessage(apiError, response));
    this.apiError = apiError;
    this.response = response;
  }

  public static String buildMessage(ApiError apiError, Response response) {
    Preconditions.checkNotNullWithMessage(response, "Response cannot be null");
    return "Response: " + response.code() + " " + response.message() + ", ApiError: " + apiError;
  }

  /**
   * Wraps a Retrofit {@code HttpException}, parsing its error body into an {@link ApiError}.
   */
  public static ApiHttpException from(Retrofit retrofit, HttpException e) {
    // apiError may be null here; the original HttpException is kept as the cause.
    return new ApiHttpException(RetrofitUtils.parseApiError(retrofit, e.response()), e.response(),
        e);
  }

  public final ApiError getApiError() {
    return apiError;
  }

  public final boolean hasApiError() {
    return apiError != null;
  }

  public final boolean isClientError() {
    return response.code() >= 400 && response.code() < 500;
  }

  public final boolean isClientErrorWithApiError() {
    return isClientError() && hasApiError();
  }

  public ApiHttpException(ApiError apiError, Response response, HttpException cause) {
    // The message is built, and a null response rejected, before the cause is checked.
    super(buildMessage(apiError, response), cause);
    Preconditions.checkNotNullWithMessage(cause, "cause cannot be null");
    this.apiError = apiError;
    this.response = response;
  }
}
