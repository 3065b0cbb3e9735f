/*
 * Debug tree that prints to logcat through Timber, then sends every message and throwable to
 * BugReporter the same way CrashReportingTree does.
 */
package com.fentevia.mobile;

import timber.log.Timber;

public class DebugReportingTree extends Timber.DebugTree {
  @Override
  public final void log(int priority, String tag, String message, Throwable throwable) {
    super.log(priority, tag, message, throwable);
    // A null message becomes "null" here.
    message = (tag != null ? tag + ": " : "") + message;
    BugReporter.log(priority, message);
    if (throwable != null) {
      BugReporter.report(priority, message, throwable);
    }
  }
}
