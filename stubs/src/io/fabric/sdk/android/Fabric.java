// Stand-in for io.fabric.sdk.android.Fabric (Fabric is not served on Maven Central; it was retired):
// keeps the kits it is started with, so Crashlytics.getInstance() finds its kit.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {
    private static Fabric singleton;

    private final Context context;
    private final Map<Class<? extends Kit>, Kit> kits = new HashMap<>();

    private Fabric(Context context) {
        this.context = context;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) singleton = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        for (Kit kit : kits) singleton.kits.put(kit.getClass(), kit);
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    public static synchronized <T extends Kit> T getKit(Class<T> cls) {
        return singleton == null ? null : cls.cast(singleton.kits.get(cls));
    }

    public Context getContext() {
        return context;
    }
}
