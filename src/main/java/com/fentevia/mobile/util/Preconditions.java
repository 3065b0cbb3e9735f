/*
 * Guard checks that each throw an IllegalStateException, with or without a message, when a value
 * is null or empty or a test is false. Before throwing, trimStackTrace removes the check method's
 * own frame so the trace begins at the caller.
 */
package com.fentevia.mobile.util;

import java.util.Collection;

public class Preconditions {

  public static void checkNotEmpty(String errorMessage, CharSequence string) {
    // Null and zero-length values both fail; a string of only spaces passes.
    if (string == null || string.length() == 0) {
      IllegalStateException e = new IllegalStateException(errorMessage);
      trimStackTrace(e);
      throw e;
    }
  }

  public static void checkCollectionNotEmpty(String errorMessage, Collection collection) {
    if (collection == null || collection.isEmpty()) {
      IllegalStateException e = new IllegalStateException(errorMessage);
      trimStackTrace(e);
      throw e;
    }
  }

  public static void checkNotNull(Object object) {
    if (object == null) {
      IllegalStateException e = new IllegalStateException();
      trimStackTrace(e);
      throw e;
    }
  }

  public static void checkNotNullWithMessage(Object object, String message) {
    if (object == null) {
      IllegalStateException e = new IllegalStateException(message);
      trimStackTrace(e);
      throw e;
    }
  }

  public static void checkArgument(String errorMessage, boolean test) {
    // Failure throws IllegalStateException, not IllegalArgumentException, like the other checks.
    if (!test) {
      IllegalStateException e = new IllegalStateException(errorMessage);
      trimStackTrace(e);
      throw e;
    }
  }

  public static void trimStackTrace(IllegalStateException e) {
    StackTraceElement[] srcStackTrace = e.getStackTrace();
    // Drop the top element from the trace. That should be the point here
    // where the exception was thrown, which we already know is here.
    StackTraceElement[] dstStackTrace = new StackTraceElement[srcStackTrace.length - 1];
    // Needs at least one frame; for example, five frames become four, starting at the check's
    // caller.
    System.arraycopy(srcStackTrace, 1, dstStackTrace, 0, dstStackTrace.length);
    e.setStackTrace(dstStackTrace);
  }
}
