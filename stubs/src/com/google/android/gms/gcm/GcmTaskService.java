// Stand-in for com.google.android.gms.gcm.GcmTaskService (play-services-gcm is not served on Maven Central).
// A Service that runs onRunTask(TaskParams) on a worker thread when started with ACTION_TASK_READY
// (extra "tag"), and onInitializeTasks() when started with SERVICE_ACTION_INITIALIZE, as the real one does.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";
    public static final String SERVICE_PERMISSION = "com.google.android.gms.permission.BIND_NETWORK_TASK_SERVICE";
    public static final int RESULT_SUCCESS = GcmNetworkManager.RESULT_SUCCESS;
    public static final int RESULT_RESCHEDULE = GcmNetworkManager.RESULT_RESCHEDULE;
    public static final int RESULT_FAILURE = GcmNetworkManager.RESULT_FAILURE;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int running;

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
            onInitializeTasks();
            stopSelf(startId);
        } else if (SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            final String tag = intent.getStringExtra("tag");
            final Bundle extras = intent.getBundleExtra("extras");
            synchronized (this) {
                running++;
            }
            executor.execute(new Runnable() {
                @Override public void run() {
                    int result = RESULT_FAILURE;
                    try {
                        result = onRunTask(new TaskParams(tag, extras));
                    } finally {
                        GcmNetworkManager.getInstance(GcmTaskService.this).taskFinished(tag, GcmTaskService.this.getClass().getName(), result);
                        synchronized (GcmTaskService.this) {
                            running--;
                            if (running == 0) stopSelf(startId);
                        }
                    }
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
