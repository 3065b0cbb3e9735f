/*
 * Posts the typed report after the send confirmation is answered yes. It shows a progress overlay,
 * sends the text for the feedback's id through the service API, and delivers the outcome on the
 * Android main thread. Both outcomes hide the progress: success moves to ReportEndScreen with a
 * false flag, and failure leaves the report on screen with a snackbar. The observer is stored on
 * the presenter so that onExitScope can dispose it.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.api.cs.model.posttrip.PostReport;
import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

class ReportScreen$Presenter$3 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
    public final ReportScreen.Presenter presenter;

    public ReportScreen$Presenter$3(ReportScreen.Presenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onPopupResult(Boolean confirmed) {
        if (confirmed != null && confirmed) {
            ReportView view = presenter.view;
            String text = view.getText();
            String progressText = presenter.application.getString(R.string.post_trip_report_submit_progress_text);
            presenter.mainPresenter.showProgress(progressText, false);
            String feedbackId = presenter.args.feedback.getId();
            PostReport postReport = new PostReport(text);
            Completable completable = presenter.api.postSafetyReport(feedbackId, postReport);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // Observing on the main thread lets both callbacks touch views and navigation safely
            // from whichever thread the API's Completable finishes on.
            Completable observedOnMain = new CompletableObserveOn(completable, scheduler);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(
                    throwable -> {
                        presenter.mainPresenter.hideProgress();
                        // The report stays on screen, with the reason as a snackbar.
                        ReportView errorView = presenter.view;
                        // A result of -1 suppresses the snackbar, and so does a detached view.
                        int messageRes = ThrowableUiKt.getErrorMessageRes(throwable,
                                R.string.error_connection_message);
                        if (errorView != null && messageRes != -1) {
                            AlertNotifier.showSnackbar(errorView, messageRes);
                        }
                    },
                    () -> {
                        presenter.mainPresenter.hideProgress();
                        presenter.activityPresenter.flowPath.goTo(new ReportEndScreen(presenter.args.feedback, false));
                    });
            observedOnMain.subscribe(observer);
            // onExitScope disposes this observer, which stops the callbacks from hiding progress
            // or navigating once the screen's scope has ended.
            presenter.sendObserver = observer;
        }
    }
}
