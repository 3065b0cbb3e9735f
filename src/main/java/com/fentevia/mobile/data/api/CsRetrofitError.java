package com.fentevia.mobile.data.api;

import com.fentevia.api.cs.model.ApiError;

/**
 * A failed API call sorted by kind, as UiUtils.getErrorMessageRes and the screens' error handlers
 * read it: network failures (with whether the device had a connection), server errors, and
 * client errors that may carry the API's error code.
 */
public class CsRetrofitError extends RuntimeException {

  public enum ErrorType { NETWORK_ERROR, SERVER_ERROR, CLIENT_ERROR, UNEXPECTED_ERROR }

  private final ErrorType errorType;
  private final ApiError apiError;
  private final boolean networkConnected;

  public CsRetrofitError(ErrorType errorType, ApiError apiError, boolean networkConnected,
      Throwable cause) {
    super(apiError != null && apiError.message != null ? apiError.message : errorType.name(), cause);
    this.errorType = errorType;
    this.apiError = apiError;
    this.networkConnected = networkConnected;
  }

  public ErrorType getErrorType() {
    return errorType;
  }

  /** Null when the API answered no error details. */
  public ApiError getApiError() {
    return apiError;
  }

  /** The code of the API's first error detail, or null when there is none. */
  public String getErrorCode() {
    if (apiError == null || apiError.errors == null) {
      return null;
    }
    for (ApiError.ErrorDetails details : apiError.errors) {
      if (details != null && details.code != null) {
        return details.code;
      }
    }
    return null;
  }

  public boolean isNetworkConnected() {
    return networkConnected;
  }

  public boolean isClientErrorWithCode() {
    return errorType == ErrorType.CLIENT_ERROR && getErrorCode() != null;
  }
}
