// Stand-in for com.perimeterx.msdk.PXManager (the PerimeterX mobile SDK is not served on Maven Central).
// There is no bot-defence service here: started with an app id, it gives no extra request headers and
// never asks for a challenge, so the app's requests go through unchanged.
package com.perimeterx.msdk;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PXManager {
    private static PXManager instance;

    private String appId;
    private boolean started;

    private PXManager() {
    }

    public static synchronized PXManager getInstance() {
        if (instance == null) instance = new PXManager();
        return instance;
    }

    public void start(Context context, String appId) {
        this.appId = appId;
        this.started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public String getAppId() {
        return appId;
    }

    public static Map<String, String> httpHeaders() {
        return Collections.unmodifiableMap(new HashMap<String, String>());
    }

    public static String getVid() {
        return null;
    }
}
