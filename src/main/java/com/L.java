package com;

import android.util.Log;

/**
 * Debug log shortcut used by the ixsafen SDK.
 */
public final class L {

    private L() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
