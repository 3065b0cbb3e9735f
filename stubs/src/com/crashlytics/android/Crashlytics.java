// Stand-in for com.crashlytics.android.Crashlytics (the Fabric Crashlytics kit is not served on Maven
// Central; it was retired): keys, log lines, the user and logged exceptions are kept in memory by the
// kit given to Fabric.with; before that the calls do nothing, as the real kit's static calls do.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Unlike the real kit, which also catches uncaught exceptions and writes and uploads crash
 * reports, this stub installs no crash handler and writes nothing to disk or the network, so all
 * it keeps is lost with the process.
 */
public class Crashlytics extends Kit {
    private final Map<String, String> keys = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private String userIdentifier;
    private String userName;
    private String userEmail;

    public Crashlytics() {
    }

    @Override public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    private static void key(String key, String value) {
        Crashlytics kit = getInstance();
        if (kit != null) synchronized (kit) { kit.keys.put(key, value); }
    }

    public static void setString(String key, String value) { key(key, value); }
    public static void setBool(String key, boolean value) { key(key, Boolean.toString(value)); }
    public static void setInt(String key, int value) { key(key, Integer.toString(value)); }
    public static void setLong(String key, long value) { key(key, Long.toString(value)); }
    public static void setFloat(String key, float value) { key(key, Float.toString(value)); }
    public static void setDouble(String key, double value) { key(key, Double.toString(value)); }

    public static void log(String msg) {
        Crashlytics kit = getInstance();
        if (kit != null) synchronized (kit) { kit.logs.add(msg); }
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
        log(tag + ": " + msg);
    }

    public static void logException(Throwable throwable) {
        Crashlytics kit = getInstance();
        if (kit != null && throwable != null) synchronized (kit) { kit.exceptions.add(throwable); }
    }

    public static void setUserIdentifier(String identifier) {
        Crashlytics kit = getInstance();
        if (kit != null) kit.userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        Crashlytics kit = getInstance();
        if (kit != null) kit.userName = name;
    }

    public static void setUserEmail(String email) {
        Crashlytics kit = getInstance();
        if (kit != null) kit.userEmail = email;
    }

    /** Stand-in only: what has been kept so far. */
    public synchronized Map<String, String> getKeys() { return new HashMap<>(keys); }
    public synchronized List<String> getLogs() { return new ArrayList<>(logs); }
    public synchronized List<Throwable> getLoggedExceptions() { return new ArrayList<>(exceptions); }
    public String getUserIdentifier() { return userIdentifier; }
}
