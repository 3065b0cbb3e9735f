/*
 * Timber tree that, for INFO and above, forwards tagged messages to BugReporter.log and throwables
 * to BugReporter.report.
 */
package com.fentevia.mobile;

import android.util.Log;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {
  @Override
  public final boolean isLoggable(int priority) {
    // Drops VERBOSE and DEBUG.
    return priority > Log.DEBUG;
  }

  @Override
  public final void log(int priority, String tag, String message, Throwable throwable) {
    if (message != null) {
      if (tag != null) {
        message = tag + ": " + message;
      }
      BugReporter.log(priority, message);
    }
    if (throwable != null) {
      // report receives the tagged message, or null.
      BugReporter.report(priority, message, throwable);
    }
  }
}
