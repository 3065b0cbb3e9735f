/*
 * Holds either data or an error; each factory requires the value it sets to be non-null, while the
 * public constructor accepts any pair, and isError looks only at the error.
 */
package com.fentevia.api.util;

import com.fentevia.mobile.util.Preconditions;

public final class Result<T> {

  public final T data;
  public final Throwable error;

  public Result(T data, Throwable error) {
    this.data = data;
    this.error = error;
  }

  public final boolean isError() {
    return error != null;
  }

  public static <T> Result<T> success(T data) {
    Preconditions.checkNotNullWithMessage(data, "data == null");
    return new Result<>(data, null);
  }

  public static <T> Result<T> failure(Throwable error) {
    Preconditions.checkNotNullWithMessage(error, "error == null");
    return new Result<>(null, error);
  }
}
