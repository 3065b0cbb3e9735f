/*
 * Handles the answer from the delete confirmation popup. Only an answer of true starts a deletion.
 * It shows progress, then calls the delete endpoint with the account's user id and the presenter's
 * current template id. Completion is observed on the Android main thread and removes the template
 * from the list through presenter.removeTemplate. The subscribing observer is stored on the
 * presenter.
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import timber.log.Timber;

class MessageTemplatesScreen$Presenter$1 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
    /**
     * The owning presenter, which supplies the template, account, api and the progress and list
     * methods.
     */
    public final MessageTemplatesScreen.Presenter presenter;

    public MessageTemplatesScreen$Presenter$1(MessageTemplatesScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onPopupResult(Boolean result) {
        // A null or false result does nothing, so nothing is sent to the server.
        if (result != null && result.booleanValue()) {
            Timber.d("Deleting Public Trip");
            presenter.showProgress(presenter.application.getResources().getString(R.string.message_templates_deleting_message));
            String userId = presenter.account.userId;
            String id = presenter.template.getId();
            Completable delete = presenter.api.deleteMessageTemplate(userId, id);
            // The empty runnable adds no work; the chain completes right after the delete
            // completes.
            Runnable afterDelete = () -> { };
            CompletableFromRunnable fromRunnable = new CompletableFromRunnable(afterDelete);
            CompletableAndThenCompletable andThen = new CompletableAndThenCompletable(delete, fromRunnable);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // Callbacks are moved to the main thread because they show Toasts and change views.
            Completable observed = new CompletableObserveOn(andThen, scheduler);
            // presenter.template is read again when completion runs, not captured here, so the row
            // removed is whichever template the field holds at that moment.
            Action onComplete = () -> presenter.removeTemplate(presenter.template);
            // On failure the error is logged and the progress indicator is hidden; the list is
            // left unchanged.
            Consumer<Throwable> onError = throwable -> {
                Timber.e(throwable, "Failed to delete message template");
                presenter.hideProgress();
            };
            // This constructor takes the error consumer first and the completion action second.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            observed.subscribe(observer);
            // The observer is kept on the presenter so the running deletion can be reached after
            // this method returns.
            presenter.deleteObserver = observer;
        }
    }
}
