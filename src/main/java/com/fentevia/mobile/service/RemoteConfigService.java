/*
 * GCM task service that refreshes remote config once. schedule queues a one-off task tagged
 * "remoteconfig-refresh" that may run at any time within the next hour. When that task runs, a
 * injects the service and blocks on the config fetch. It then either cancels the remaining tasks
 * for this class and reports success, or asks GCM to reschedule.
 */
package com.fentevia.mobile.service;

import android.content.Intent;

import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask$Builder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import io.reactivex.Completable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BlockingMultiObserver;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class RemoteConfigService extends GcmTaskService {
    @Inject GcmNetworkManager gcmNetworkManager;
    @Inject RemoteConfigManager remoteConfigManager;

    public static void schedule(GcmNetworkManager gcmNetworkManager) {
        // The execution window is given in seconds, so 60 * 60 allows a start anywhere from 0 to
        // 3600 s.
        gcmNetworkManager.schedule(
                new OneoffTask$Builder()
                        .setService(RemoteConfigService.class)
                        .setExecutionWindow(0L, 60 * 60L)
                        .a()
                        .b()
                        .c()
                        .setTag("remoteconfig-refresh")
                        .e());
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no task, so the service stops itself and asks not to be restarted.
        if (intent == null) {
            Timber.w("Invalid GcmTask null intent.");
            stopSelf();
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override public final int a() {
        // The application injects the fields before the try block, where both remoteConfigManager
        // and gcmNetworkManager are used.
        Timber.i("Getting latest remote config task start...");

        ((CsApp) getApplicationContext()).inject(this);

        try {
            Completable completable = remoteConfigManager.fetchRemoteConfig();
            TimeUnit unit = TimeUnit.MINUTES;
            ObjectHelper.requireNonNull(unit, "unit is null");
            BlockingMultiObserver observer = new BlockingMultiObserver<>();
            completable.b(observer);
            // Waits up to one minute for the fetch to complete
            if (!observer.a(unit)) {
                Timber.w("Firebase fetch timed out");
                return GcmNetworkManager.RESULT_RESCHEDULE;
            }
        } catch (Throwable e) {
            // Interrupted and throttled fetches are only logged and still fall through to
            // cancelling tasks and returning success; any other error asks for a reschedule.
            if (BugReporter.hasCause(e, InterruptedException.class)) {
                Timber.w(e, "Firebase fetch interrupted");
            } else if (BugReporter.hasCause(e, FirebaseRemoteConfigFetchThrottledException.class)) {
                Timber.w(e, "Firebase fetch throttled");
            } else {
                Timber.e(e, "Error while fetching remote config.");
                return GcmNetworkManager.RESULT_RESCHEDULE;
            }
        }

        gcmNetworkManager.cancelAllTasks(RemoteConfigService.class);
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
