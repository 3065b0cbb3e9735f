package com.fentevia.mobile.service.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM Intents, and invokes a service to handle the message.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    /**
     * startWakefulService holds a wake lock until GcmService calls completeWakefulIntent on this
     * intent. The explicit component keeps delivery inside this package.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GcmService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(), GcmService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        GcmBroadcastReceiver.startWakefulService(context, intent.setComponent(comp));
        // Reports success back to the ordered broadcast.
        setResultCode(Activity.RESULT_OK);
    }
}
