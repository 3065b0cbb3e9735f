/*
 * Lazily builds and caches one Google Analytics tracker from the app's tracker XML resource.
 * getTracker is synchronized so that concurrent first calls create the tracker only once. Any
 * tracker name other than APP_TRACKER is rejected with IllegalStateException.
 */
package com.fentevia.mobile;

import android.content.Context;

import com.fentevia.mobile.android.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Singleton;

@Singleton
public class GaReporter {
    private final Context context;
    private Tracker tracker;

    public GaReporter(Context context) {
        this.context = context;
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (trackerId != TrackerName.APP_TRACKER) {
            throw new IllegalStateException("Unsupported tracker: " + trackerId);
        }

        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.ga_app_tracker);
        }
        return tracker;
    }

    public enum TrackerName {
        APP_TRACKER
    }
}
