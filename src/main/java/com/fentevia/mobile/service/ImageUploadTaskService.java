/*
 * Runs as a started Android service that uploads queued photos one at a time and reports progress
 * and results through notifications. onStartCommand branches on the intent action: cancel the
 * queue, retry, stop because a failure is recorded, or begin uploading. startUpload peeks the head
 * task without removing it, wires collaborators into it and subscribes its upload chain. Results
 * come back through the ImageUploadTask.Callback methods: onPhotoUploaded removes the head and
 * starts the next task, while onFinished posts a failure notification and stops. The uploading
 * flag keeps only one task running at a time.
 */
package com.fentevia.mobile.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.camera.camera2.internal.o_2;
import androidx.core.app.NotificationCompat;
import androidx.core.view.d_2;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.PreferenceWriter;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.ImageUploadProgressSubject;
import com.fentevia.mobile.data.ImageUploadSuccessSubject;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.data.TaskChainFunction;
import com.fentevia.mobile.data.upload.ImageUploadManager;
import com.fentevia.mobile.data.upload.ImageUploadSuccessEvent;
import com.fentevia.mobile.data.upload.ImageUploadTask;
import com.fentevia.mobile.data.upload.UploadEventHandler;
import com.fentevia.mobile.data.upload.UploadResultHandler;
import com.fentevia.mobile.data.upload.UploadStep;
import com.fentevia.mobile.manager.AwsManager;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.ui.MainActivity;
import com.squareup.tape.TaskQueue;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableSampleTimed;
import io.reactivex.internal.operators.flowable.FlowableScan;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class ImageUploadTaskService extends Service implements ImageUploadTask.Callback {

    public static final int DEFAULT_FLAGS = 0;

    @Inject
    public CsAccount account;
    @Inject
    public NotificationController notificationController;
    @Inject
    public FenteviaServiceAPI serviceApi;
    @Inject
    public ImageUploadManager uploadManager;
    @Inject
    @ImageUploadSuccessSubject
    public PublishSubject uploadSuccessSubject;
    @Inject
    public Analytics analytics;
    @Inject
    @ImageUploadProgressSubject
    public BehaviorSubject<Boolean> progressSubject;
    @Inject
    public AwsManager awsManager;
    /**
     * Set when startUpload claims a task and cleared by the callbacks, the cancel action or an
     * empty queue. While it is set, startUpload returns at once, and only while it is set does
     * onProgress post anything.
     */
    public boolean uploading;

    /**
     * The action string selects the cancel branch of onStartCommand. The boolean travels as an
     * extra.
     */
    public static Intent createCancelIntent(CsApp csApp, boolean fromNotification) {
        Intent intent = new Intent(csApp, ImageUploadTaskService.class);
        intent.setAction("com.fentevia.mobile.android.action.CANCEL_UPLOAD");
        intent.putExtra("com.fentevia.mobile.android.extras.FROM_NOTIFICATION", fromNotification);
        return intent;
    }

    public static Intent createRetryIntent(CsApp csApp, boolean fromNotification) {
        Intent intent = new Intent(csApp, ImageUploadTaskService.class);
        intent.setAction("com.fentevia.mobile.android.action.RETRY_UPLOAD");
        intent.putExtra("com.fentevia.mobile.android.extras.FROM_NOTIFICATION", fromNotification);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    /**
     * Minimal notification used only so the service can enter the foreground just before it stops
     * itself.
     */
    private Notification createStopNotification() {
        return new NotificationCompat.Builder(this, "60_upload_photo")
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    @Override
    public void onProgress(long totalUploadBytes, long uploadedBytes) {
        // Progress that arrives after a callback has cleared the flag is dropped, so it cannot
        // repost notification 1007 after stopForeground removed it.
        if (uploading) {
            Notification notification = notificationController.createUploadProgressNotification(
                    uploadManager.getTaskQueue().size(), (int) totalUploadBytes, (int) uploadedBytes);
            notificationController.notificationManager.notify(1007, notification);
        }
    }

    @Override
    public void onFinished(boolean success) {
        // Cleared first so that a later retry can get past the guard in startUpload.
        uploading = false;
        if (account.isLoggedIn()) {
            // Records the failure under uploadPhotoFailed in sessionPrefsV5. onStartCommand checks
            // for this key and, while it is present, stops without uploading unless it receives a
            // retry or cancel intent.
            PreferenceWriter.putBoolean(account.context, "sessionPrefsV5", 0, "uploadPhotoFailed", true);
        }

        // Remove the upload progress notification
        stopForeground(true);

        CsApp app = notificationController.app;
        Intent intent = MainActivity.createIntent(app);
        intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "upload_photo_failed");
        int sdkInt = Build.VERSION.SDK_INT;
        int pendingIntentFlags;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        if (sdkInt >= 23) {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // A random request code gives each failure notification its own PendingIntent instead of
        // updating an earlier one built from an equal intent.
        PendingIntent contentIntent = PendingIntent.getActivity(app, notificationController.random.nextInt(), intent, pendingIntentFlags);
        PendingIntent retryIntent;
        PendingIntent cancelIntent;
        // The retry and cancel intents share request code 0 but differ in action, so they remain
        // two separate PendingIntents.
        if (sdkInt >= 26) {
            retryIntent = d_2.f(app, createRetryIntent(app, true), pendingIntentFlags);
            cancelIntent = d_2.f(app, createCancelIntent(app, true), pendingIntentFlags);
        } else {
            retryIntent = PendingIntent.getService(app, 0, createRetryIntent(app, true), pendingIntentFlags);
            cancelIntent = PendingIntent.getService(app, 0, createCancelIntent(app, true), pendingIntentFlags);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "60_upload_photo");
        builder.setContentTitle(notificationController.titlePrefix + app.getString(R.string.notification_upload_title));
        builder.setSmallIcon(android.R.drawable.stat_notify_sync);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setCategory("progress");
        builder.setColor(app.getResources().getColor(com.fentevia.mobile.android.R.color.cs_orange));
        builder.setTicker(app.getString(R.string.notification_upload_ticker));
        builder.setOnlyAlertOnce(true);
        builder.setContentText(app.getString(R.string.notification_upload_complete_failed_text));
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        builder.setCategory("err");
        // Buttons are added only when success is true. startUpload passes false for a task without
        // a URI, so that failure shows only the text and content intent.
        if (success) {
            builder.addAction(0, app.getString(R.string.notification_upload_action_cancel), cancelIntent);
            builder.addAction(0, app.getString(R.string.notification_upload_action_retry), retryIntent);
        }
        notificationController.logNotification("upload_photo_failed", "60_upload_photo");
        Notification notification = builder.build();
        notificationController.notificationManager.notify(1009, notification);
        // Unlike onPhotoUploaded, this method leaves the queue as it is.
        stopSelf();
    }

    @Override
    public void onPhotoUploaded(String clientTransactionId, String eventId, Photo photo) {
        // Must be cleared before startUpload at the end of this method, or its guard would return
        // without starting the next task.
        uploading = false;
        try {
            // Removes the head, which is the task that just finished, because startUpload only
            // peeks. If the queue is already empty, the exception is only logged and the method
            // carries on.
            uploadManager.getTaskQueue().remove();
        } catch (NoSuchElementException e) {
            Timber.w(e, "Queue has been clear before this point");
        }

        uploadSuccessSubject.onNext(new ImageUploadSuccessEvent(clientTransactionId, photo));

        int queueSize = uploadManager.getTaskQueue().size();
        // Example: with three queued photos, the first two successes leave sizes 2 and 1 and go
        // straight to the next upload. The third leaves 0 and posts completion notification 1008,
        // and the following startUpload finds no task and stops the service.
        if (queueSize == 0) {
            CsApp app = notificationController.app;
            Intent intent = MainActivity.createIntent(app);
            intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "upload_photo_complete");
            int pendingIntentFlags = Build.VERSION.SDK_INT >= 23
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent contentIntent = PendingIntent.getActivity(app, notificationController.random.nextInt(), intent, pendingIntentFlags);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "60_upload_photo");
            builder.setContentTitle(notificationController.titlePrefix + app.getString(R.string.notification_upload_title));
            builder.setSmallIcon(android.R.drawable.stat_notify_sync);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            builder.setCategory("progress");
            builder.setColor(app.getResources().getColor(com.fentevia.mobile.android.R.color.cs_orange));
            builder.setTicker(app.getString(R.string.notification_upload_ticker));
            builder.setAutoCancel(true);
            builder.setContentIntent(contentIntent);
            builder.setContentText(app.getString(R.string.notification_upload_complete_text));
            builder.setOnlyAlertOnce(true);
            notificationController.logNotification("upload_photo_complete", "60_upload_photo");
            Notification notification = builder.build();
            notificationController.notificationManager.notify(1008, notification);
        }

        startUpload();
    }

    /**
     * Called from onStartCommand and after each success, so the queue is worked through one task
     * at a time.
     */
    public void startUpload() {
        if (uploading) {
            return;
        }

        uploading = true;

        // Peeks without removing, so the task stays in the queue until onPhotoUploaded removes it.
        ImageUploadTask nextUploadPhotoTask = uploadManager.peekTask();

        if (nextUploadPhotoTask != null) {
            // Clears any completion or failure notification left from an earlier run before the
            // new upload begins.
            notificationController.notificationManager.cancel(1008);
            notificationController.notificationManager.cancel(1009);
            Context applicationContext = getApplicationContext();
            // The collaborators are assigned here, just before the task runs, and a fresh
            // PublishProcessor collects this run's progress events.
            nextUploadPhotoTask.context = applicationContext;
            nextUploadPhotoTask.api = serviceApi;
            PublishProcessor progressProcessor = nextUploadPhotoTask.progressProcessor = PublishProcessor.create();
            nextUploadPhotoTask.awsManager = awsManager;
            String photoUri = nextUploadPhotoTask.photoUri;
            if (photoUri == null) {
                Timber.e(new NullPointerException("Uri is null"), "Error while executing ImageUploadTask");
                // A task without a URI cannot be loaded, so the run ends through the failure path,
                // which resets uploading and stops the service.
                onFinished(false);
            } else {
                // Accumulate progress and only emit it periodically
                FlowableScan scan = new FlowableScan<>(progressProcessor, new androidx.camera.core.internal.a_2(14));
                // The subscriber is kept on the task so the cancel action can stop progress
                // delivery. RequestMax requests an unbounded number of items, and errors go to the
                // logging consumer.
                nextUploadPhotoTask.progressSubscriber = (LambdaSubscriber) new FlowableSampleTimed<>(scan, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UploadEventHandler(this, 0), RxUtils.logErrorConsumer(), Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE);
                // Posts a zero-progress notification before any bytes are sent.
                onProgress(0L, 0L);
                Timber.i("Start Uploading Photo: %s", photoUri);
                Boolean isEventPhoto = nextUploadPhotoTask.isEventPhoto;
                // isEventPhoto is a nullable Boolean, so null is handled as a plain photo.
                if (isEventPhoto != null && isEventPhoto) {
                    Uri uri = Uri.parse(photoUri);
                    // The event id and the updateAllRecurrences choice are carried in an
                    // EventDetails object that is passed to the mapping step.
                    EventDetails details = new EventDetails();
                    details.setId(nextUploadPhotoTask.eventId);
                    details.setUpdateAllRecurrences(nextUploadPhotoTask.updateAllRecurrences);
                    // The disposable is stored on the task so the cancel action can dispose the
                    // running chain.
                    nextUploadPhotoTask.disposable = androidx.compose.ui.text.android.a_2.k(5,
                            nextUploadPhotoTask.loadImage(uri).map(new UploadStep(7, details)).l()
                                    .flatMap(new UploadStep(3, nextUploadPhotoTask)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UploadEventHandler(this, 1), new UploadResultHandler(nextUploadPhotoTask, this, 2));
                } else {
                    // For a plain photo, the image is loaded, mapped, then passed through two
                    // flatMap stages. Both the success and the error paths go to
                    // UploadResultHandler instances bound to this task and service.
                    Single mapped = nextUploadPhotoTask.loadImage(Uri.parse(photoUri)).map(new UploadStep(1, nextUploadPhotoTask));
                    SingleFlatMap flatMapped = new SingleFlatMap<>(mapped, new UploadStep(2, nextUploadPhotoTask));
                    TaskChainFunction chainFunction = new TaskChainFunction(1, new o_2(4));
                    nextUploadPhotoTask.disposable = new SingleFlatMap<>(flatMapped, chainFunction)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UploadResultHandler(nextUploadPhotoTask, this, 0),
                                    new UploadResultHandler(nextUploadPhotoTask, this, 1));
                }
            }
        } else {
            // With an empty queue the flag is reset and the service stops, which ends the chain
            // started by earlier successes.
            uploading = false;
            Timber.i("Image Upload Service stopping!");

            // Remove the upload progress notification
            stopForeground(true);
            stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.i("Image Upload Service starting!");

        CsApp csApp = (CsApp) getApplicationContext();
        // If this call returns false, the queue is cleared and the service stops. onStartCommand
        // and onDestroy check injected fields for null before using them.
        if (!csApp.injectAuthenticated(this)) {
            csApp.clearUploadQueue();

            Timber.w("No CsAccount, stopping itself");
            // Entering the foreground once before stopping meets Android's rule that a service
            // started with startForegroundService must call startForeground. A RuntimeException
            // from stopForeground is ignored.
            startForeground(1007, createStopNotification());
            try {
                stopForeground(true);
            } catch (RuntimeException ignored) {
            }
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The null check covers a service whose fields were never injected. Otherwise false is
        // published to the subject's subscribers as the service is destroyed.
        if (progressSubject != null) {
            progressSubject.onNext(false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Uses the same foreground-then-stop sequence as onCreate, so the start request is
        // answered even with nothing to run.
        if (uploadManager == null) {
            Timber.w("Upload Service Queue is null, probably logging out");

            startForeground(1007, createStopNotification());
            try {
                stopForeground(true);
            } catch (RuntimeException ignored) {
            }
            stopSelf();
            return START_STICKY;
        }

        TaskQueue taskQueue = uploadManager.getTaskQueue();

        // Cancel marks the head task cancelled, disposes its upload chain and progress subscriber,
        // clears the recorded failure and empties the queue, then stops.
        if (intent != null && "com.fentevia.mobile.android.action.CANCEL_UPLOAD".equals(intent.getAction())) {
            Timber.i("Image Upload Service Start Command: cancelled!");

            startForeground(1007, notificationController.createUploadProgressNotification(0, 0, 0));

            uploading = false;
            ImageUploadTask imageUploadTask = uploadManager.peekTask();
            if (imageUploadTask != null) {
                imageUploadTask.cancelled = true;
                Disposable disposable = imageUploadTask.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                LambdaSubscriber subscriber = imageUploadTask.progressSubscriber;
                if (subscriber != null) {
                    SubscriptionHelper.cancel(subscriber);
                }
            }

            account.clearUploadPhotoFailure();
            // Removes every queued task, not only the head, so nothing is resumed on the next
            // start.
            while (taskQueue.size() > 0) {
                taskQueue.remove();
            }

            try {
                stopForeground(true);
            } catch (RuntimeException ignored) {
            }
            notificationController.notificationManager.cancel(1009);
            stopSelf();
        } else if (intent != null && "com.fentevia.mobile.android.action.RETRY_UPLOAD".equals(intent.getAction())) {
            // Retry removes the failure notification and the recorded failure, then restarts from
            // the head of the queue.
            Timber.i("Image Upload Service Start Command: action retry!");
            notificationController.notificationManager.cancel(1009);
            startForeground(1007, notificationController.createUploadProgressNotification(taskQueue.size(), 0, 0));
            account.clearUploadPhotoFailure();
            startUpload();
        } else if (account.isLoggedIn()
                && account.context.getSharedPreferences("sessionPrefsV5", 0).contains("uploadPhotoFailed")) {
            // A failure is recorded and neither retry nor cancel was requested, so the service
            // stops without uploading after the required foreground call.
            Timber.i("Image Upload Service Start Command: Upload Photo failed");
            startForeground(1007, notificationController.createUploadProgressNotification(0, 0, 0));
            try {
                stopForeground(true);
            } catch (RuntimeException ignored) {
            }
            stopSelf();
        } else {
            Timber.i("Image Upload Service Start Command: Start foreground");
            // The foreground notification shows the queue size before startUpload takes the first
            // task.
            startForeground(1007, notificationController.createUploadProgressNotification(taskQueue.size(), 0, 0));
            startUpload();
        }
        // START_STICKY is returned on every path, including those that stopped the service.
        return START_STICKY;
    }
}
