/*
 * Pairs a value with a Result of the same type in two final fields.
 */
package com.fentevia.mobile.util;

public final class Call<T> {

  public final T value;
  public final Result<T> result;

  public Call(T value, Result<T> result) {
    this.value = value;
    this.result = result;
  }
}
