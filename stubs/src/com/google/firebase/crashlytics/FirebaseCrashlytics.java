// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (its firebase-sessions/datastore
// dependencies need a newer androidx.core than this build links with): custom keys, log lines, the user
// id and the recorded exceptions are kept in memory, nothing is sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();
    private String userId = "";
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    /**
     * Unlike the library, which keeps at most 64 custom keys and cuts long keys and values, this
     * stub keeps any number of keys at any length.
     */
    public synchronized void setCustomKey(String key, String value) { customKeys.put(key, value == null ? "" : value); }
    public void setCustomKey(String key, boolean value) { setCustomKey(key, Boolean.toString(value)); }
    public void setCustomKey(String key, int value) { setCustomKey(key, Integer.toString(value)); }
    public void setCustomKey(String key, long value) { setCustomKey(key, Long.toString(value)); }
    public void setCustomKey(String key, float value) { setCustomKey(key, Float.toString(value)); }
    public void setCustomKey(String key, double value) { setCustomKey(key, Double.toString(value)); }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) recorded.add(throwable);
    }

    public synchronized void setUserId(String identifier) {
        this.userId = identifier == null ? "" : identifier;
    }

    /**
     * Only isCrashlyticsCollectionEnabled reads this flag, so keys, logs and exceptions are kept
     * whatever it says.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    /** Stand-in only: what has been kept so far. */
    public synchronized Map<String, String> getCustomKeys() { return new HashMap<>(customKeys); }
    public synchronized List<String> getLogs() { return new ArrayList<>(logs); }
    public synchronized List<Throwable> getRecordedExceptions() { return new ArrayList<>(recorded); }
    public synchronized String getUserId() { return userId; }
}
