/*
 * Checks arguments and state, throwing IllegalStateException whose trace starts at the caller
 * rather than inside this class.
 */
package com.fentevia.util;

import java.util.Collection;

public class Preconditions {

  /**
   * Even without a message, a null input raises IllegalStateException, not NullPointerException.
   */
  public static <T> T checkNotNull(T obj) {
    if (obj == null) {
      IllegalStateException exception = new IllegalStateException();
      // The stack trace is captured when the exception is constructed, so its top frame is this
      // method, which the trim removes before the throw.
      trimStackTrace(exception);
      throw exception;
    }
    return obj;
  }

  public static void checkState(boolean condition, String message) {
    if (!condition) {
      IllegalStateException exception = new IllegalStateException(message);
      trimStackTrace(exception);
      throw exception;
    }
  }

  public static <T> T checkNotNull(T obj, String message) {
    if (obj == null) {
      IllegalStateException exception = new IllegalStateException(message);
      trimStackTrace(exception);
      throw exception;
    }
    return obj;
  }

  public static void checkNotEmpty(Collection<?> collection, String message) {
    if (collection == null || collection.isEmpty()) {
      IllegalStateException exception = new IllegalStateException(message);
      trimStackTrace(exception);
      throw exception;
    }
  }

  /**
   * Both null and a zero-length sequence such as "" fail.
   */
  public static void checkNotEmpty(CharSequence sequence, String message) {
    if (sequence == null || sequence.length() == 0) {
      IllegalStateException exception = new IllegalStateException(message);
      trimStackTrace(exception);
      throw exception;
    }
  }

  // Drops the top frame so the trace starts at the caller of the check.
  private static void trimStackTrace(Throwable exception) {
    StackTraceElement[] originalStackTrace = exception.getStackTrace();
    // For example, a trace [checkNotNull, caller, ...] of length n becomes [caller, ...] of length
    // n - 1.
    StackTraceElement[] stackTrace = new StackTraceElement[originalStackTrace.length - 1];
    System.arraycopy(originalStackTrace, 1, stackTrace, 0, stackTrace.length);
    exception.setStackTrace(stackTrace);
  }
}
