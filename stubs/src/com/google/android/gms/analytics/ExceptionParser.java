// Stand-in for com.google.android.gms.analytics.ExceptionParser (play-services-analytics-impl is not
// served on Maven Central).
package com.google.android.gms.analytics;

public interface ExceptionParser {
    String getDescription(String threadName, Throwable throwable);
}
