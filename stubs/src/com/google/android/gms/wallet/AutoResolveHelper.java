// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet is not served on
// Maven Central): when the task completes, its outcome is delivered to the activity's onActivityResult
// with the request code: RESULT_OK with the PaymentData, or RESULT_ERROR with the Status of the failure.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The library starts the resolution of a failure that carries one (a ResolvableApiException) to
 * show the payment sheet; this stub starts none, so each failure other than a cancel comes
 * straight back as RESULT_ERROR with its Status.
 */
public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<TResult>() {
            @Override public void onComplete(Task<TResult> completed) {
                Intent data = new Intent();
                int resultCode;
                if (completed.isSuccessful()) {
                    resultCode = Activity.RESULT_OK;
                    Object result = completed.getResult();
                    if (result instanceof PaymentData) ((PaymentData) result).putIntoIntent(data);
                } else if (completed.isCanceled()) {
                    resultCode = Activity.RESULT_CANCELED;
                } else {
                    resultCode = RESULT_ERROR;
                    Exception e = completed.getException();
                    Status status = e instanceof ApiException
                            ? new Status(((ApiException) e).getStatusCode(), e.getMessage())
                            : new Status(CommonStatusCodes.INTERNAL_ERROR, e == null ? null : e.getMessage());
                    data.putExtra(EXTRA_STATUS, status);
                }
                try {
                    PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
                    if (result != null) {
                        result.send(activity, resultCode, data);
                    } else {
                        // No activity manager to route the result (a host without one): hand it to the activity directly.
                        java.lang.reflect.Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        onResult.setAccessible(true);
                        onResult.invoke(activity, requestCode, resultCode, data);
                    }
                } catch (PendingIntent.CanceledException | ReflectiveOperationException ignored) {
                }
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }
}
