/*
 * Runs the account refresh as a scheduled Android job. onCreate injects the account and
 * RefreshAccountJob, and onStartJob subscribes to the refresh and reports the end through
 * jobFinished from the Rx callbacks. onStopJob cancels that subscription. The reschedule flag is
 * shared by the callbacks: it starts true and only a delivered user clears it.
 */
package com.fentevia.mobile.service.account;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.UiUtils;
import com.fentevia.mobile.util.AndroidSchedulers;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AccountJobService extends JobService {
    @Inject
    CsAccount account;
    @Inject
    RefreshAccountJob refreshAccountJob;

    private Subscription subscription;
    /**
     * An empty refresh, as when offline or signed out, completes without onNext, so the completion
     * callback finishes the job with reschedule still true.
     */
    boolean reschedule;

    @Override
    public void onCreate() {
        // Injection runs after super.onCreate; if it does not happen, account stays null and
        // onStartJob ends the job at once.
        super.onCreate();
        ((CsApp) getApplicationContext()).injectAuthenticated(this);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        if (account == null) {
            return false; // Job finished
        }

        // Schedule again in case of an error
        reschedule = true;

        subscription = refreshAccountJob.refresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<User>() {
                            @Override
                            public void call(User user) {
                                Timber.d("Refresh Account succeeded");
                                reschedule = false;
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable exception) {
                                UiUtils.getErrorMessageRes(EmptyAccountService.class.getSimpleName(), exception,
                                        -1, "Error while refreshing account", true);
                                jobFinished(params, reschedule);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                Timber.d("AccountJobService completed, reschedule: %s", reschedule);
                                jobFinished(params, reschedule);
                            }
                        });

        // Returning true keeps the job open until one of the callbacks calls jobFinished.
        return true; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Unsubscribing stops the callbacks from calling jobFinished after the system has already
        // stopped the job; the returned true asks for a reschedule.
        if (RxUtils.isSubscribed(subscription)) {
            subscription.unsubscribe();
        }

        // Indicates if should reschedule the work, according to it's retry policy
        return true;
    }
}
