// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics-impl is not
// served on Maven Central). Nothing is sent anywhere: trackers keep their hits in memory.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private boolean dryRun;
    private boolean appOptOut;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GoogleAnalytics(app != null ? app : context);
        }
        return instance;
    }

    /** The tracker's settings live in an XML resource of the app; the stand-in keeps its id only. */
    public Tracker newTracker(int configResId) {
        return new Tracker(context.getResources().getResourceEntryName(configResId));
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public void setDryRun(boolean dryRun) { this.dryRun = dryRun; }
    public boolean isDryRunEnabled() { return dryRun; }
    public void setAppOptOut(boolean optOut) { this.appOptOut = optOut; }
    public boolean getAppOptOut() { return appOptOut; }

    public void dispatchLocalHits() {
    }
}
