/*
 * Holds either a non-null value or a non-null error. The factories enforce this through
 * Preconditions, which throws IllegalStateException on null, and hasError tells the two cases
 * apart.
 */
package com.fentevia.mobile.util;

import com.fentevia.util.Preconditions;

public final class Result<T> {

  public static <T> Result<T> failure(Throwable error) {
    return new Result<>(null, Preconditions.checkNotNull(error, "error == null"));
  }

  public static <T> Result<T> success(T value) {
    return new Result<>(Preconditions.checkNotNull(value, "data == null"), null);
  }

  private final T value;
  public final Throwable error;

  private Result(T value, Throwable error) {
    this.value = value;
    this.error = error;
  }

  /**
   * Returns null for a failure, so check hasError first.
   */
  public T getValue() {
    return value;
  }

  public boolean hasError() {
    return (error != null);
  }
}
