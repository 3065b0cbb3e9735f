package com.fentevia.mobile.service;

import android.content.Intent;

import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.ui.util.UiUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask$Builder;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncDashboardService extends GcmTaskService {
    @Inject GcmNetworkManager gcmNetworkManager;
    @Inject DashboardManager dashboardManager;

    public static void schedule(GcmNetworkManager gcmNetworkManager) {
        scheduleWithInterval(gcmNetworkManager, 60 * 60L);
    }

    public static void scheduleFrequently(GcmNetworkManager gcmNetworkManager) {
        scheduleWithInterval(gcmNetworkManager, 30 * 60L);
    }

    public static void cancel(GcmNetworkManager gcmNetworkManager) {
        gcmNetworkManager.cancelAllTasks(SyncDashboardService.class);
    }

    /**
     * Synchronized on the class, so concurrent callers submit one at a time; the window runs from
     * 0 to syncInterval seconds, for example 1800 for scheduleFrequently.
     */
    private static synchronized void scheduleWithInterval(GcmNetworkManager gcmNetworkManager, long syncInterval) {
        gcmNetworkManager.schedule(
                new OneoffTask$Builder()
                        .setService(SyncDashboardService.class)
                        .setExecutionWindow(0L, syncInterval)
                        .a()
                        .b()
                        .c()
                        .setTag("sync-todos")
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

    @Override public final void onInitializeTasks() {
        super.onInitializeTasks();

        Timber.d("Sync Dashboard.onInitializeTasks");

        // If injectAuthenticated returns false, nothing is rescheduled; only a true result leads
        // to the hourly schedule.
        if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) {
            return;
        }

        Timber.i("Sync Dashboard re scheduling after app update or gcm update.");
        scheduleWithInterval(gcmNetworkManager, 60 * 60L);
    }

    @Override public final int a() {
        Timber.i("Sync Dashboard task start...");

        // An unauthenticated run reports success rather than failure or reschedule, so GCM does
        // not run it again.
        if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) {
            Timber.w("Sync Dashboard cancelled due to non authenticated user.");
            return GcmNetworkManager.RESULT_SUCCESS;
        }

        try {
            Timber.i("Getting latest dashboard.");
            dashboardManager.fetchDashboard()
                    .blockingSubscribe();
            // After a successful fetch every pending task for this class is cancelled, including
            // any queued by scheduleFrequently.
            gcmNetworkManager.cancelAllTasks(SyncDashboardService.class);
            return GcmNetworkManager.RESULT_SUCCESS;
        } catch (Throwable e) {
            if (BugReporter.hasCause(e, ApiException.class)) {
                ApiException apiException = BugReporter.findCause(e, ApiException.class);
                int status = apiException.getStatusCode();

                Timber.e(e, "SyncDashboardService - syncing dashboard: %s", CommonStatusCodes
                        .getStatusCodeString(status));
                // These codes are treated as transient and rescheduled, so TIMEOUT is retried; any
                // other code returns RESULT_FAILURE without calling reportError.
                if (status == CommonStatusCodes.NETWORK_ERROR ||
                        status == CommonStatusCodes.INTERRUPTED ||
                        status == CommonStatusCodes.TIMEOUT ||
                        status == CommonStatusCodes.CANCELED ||
                        status == CommonStatusCodes.API_NOT_CONNECTED) {
                    return GcmNetworkManager.RESULT_RESCHEDULE;
                } else {
                    return GcmNetworkManager.RESULT_FAILURE;
                }
            }

            UiUtils.reportError("sync-todos", e, "getting dashboard.", true);
            return GcmNetworkManager.RESULT_RESCHEDULE;
        }
    }
}
