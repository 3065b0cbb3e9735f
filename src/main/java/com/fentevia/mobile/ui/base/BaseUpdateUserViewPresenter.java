/*
 * Base presenter for screens that send an edited User to the service API and report the outcome. A
 * subclass calls updateUser, which sets the updating flag and shows a progress message through the
 * main presenter, then attaches a Subscriber to the updateUser call. Success clears progress and
 * hands the returned user to onUserUpdated. Failure clears progress and puts an error title on the
 * view. onDestroy drops a still-active subscription and clears progress, so the updating flag and
 * the progress indicator stay in step.
 */
package com.fentevia.mobile.ui.base;

import android.view.View;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.data.api.CsRetrofitError;
import com.fentevia.mobile.data.api.CsRetrofitError.ErrorType;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.ScreenView;
import com.fentevia.mobile.ui.UiUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public abstract class BaseUpdateUserViewPresenter<V extends View & ScreenView>
        extends BaseViewPresenter<V> {

    /**
     * Service client used only by updateUser; it is supplied through the constructor.
     */
    private final FenteviaServiceAPI api;

    /**
     * Kept alongside the copy given to the superclass because setUpdating shows and hides progress
     * through it.
     */
    private MainActivityBlueprint.Presenter mainPresenter;

    /**
     * Holds the subscription from the latest updateUser call so that onDestroy can check whether
     * it is still active.
     */
    private Subscription subscription;

    /**
     * True from updateUser until onNext, onError or onDestroy resets it; it always changes through
     * setUpdating, so the progress indicator follows it.
     */
    boolean updating;

    public BaseUpdateUserViewPresenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter,
            ActionBarOwner actionBarOwner, FenteviaServiceAPI api) {
        super(app, mainPresenter, actionBarOwner);
        this.mainPresenter = mainPresenter;
        this.api = api;
    }

    /**
     * Reports whether a request started by updateUser has not yet produced a result or been
     * dropped in onDestroy.
     */
    protected boolean isUpdating() {
        return updating;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs only while RxUtils reports the subscription as active. The field is then
        // nulled so a later check finds nothing, and the progress that updateUser raised is hidden
        // because no callback will clear it.
        if (RxUtils.isSubscribed(subscription)) {
            subscription.b();
            subscription = null;
            setUpdating(false);
        }
    }

    /**
     * Keeps the flag and the main presenter's progress indicator in step; the message text comes
     * from getProgressMessage, which a subclass may override.
     */
    private void setUpdating(boolean updating) {
        this.updating = updating;
        if (updating) {
            mainPresenter.showProgress(getString(getProgressMessage()));
        } else {
            mainPresenter.hideProgress();
        }
    }

    /**
     * Default string resource for the progress message; subclasses can return their own.
     */
    protected int getProgressMessage() {
        return R.string.edit_profile_progress;
    }

    /**
     * The user's id and the whole object are both sent to the API. A second call overwrites the
     * stored subscription without touching the first one.
     */
    protected void updateUser(final User user) {
        setUpdating(true);
        subscription = api.updateUser(user.getId(), user)
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setUpdating(false);

                        // Starts with a generic message that UiUtils resolves from the error. The
                        // switch below may replace it with a field-specific message for known
                        // client error codes.
                        int messageRes = UiUtils.getErrorMessage(getClass().getSimpleName(),
                                e, R.string.edit_profile_error_generic,
                                "Error updating user");
                        V view = getView();
                        // If the view is already gone, the error is not shown, but progress has
                        // still been cleared above.
                        if (view != null) {
                            if (e instanceof CsRetrofitError) {
                                CsRetrofitError retrofitError = (CsRetrofitError) e;
                                // Only CLIENT_ERROR responses are mapped by code; other error
                                // types keep the message from getErrorMessage.
                                if (retrofitError.getErrorType() == ErrorType.CLIENT_ERROR) {
                                    switch (retrofitError.getErrorCode()) {
                                        case "edit_profile_invalid_email":
                                            messageRes = R.string.edit_profile_error_invalid_email;
                                            break;
                                        case "edit_profile_invalid_phone":
                                            messageRes = R.string.edit_profile_error_invalid_phone;
                                            break;
                                        case "edit_profile_under_18":
                                            messageRes = R.string.edit_profile_error_under_18;
                                            break;
                                        case "edit_profile_last_name_uneditable":
                                            messageRes = R.string.edit_profile_alert_last_name_uneditable;
                                            break;
                                        case "edit_profile_home_uneditable":
                                            messageRes = R.string.edit_profile_alert_lives_in_uneditable;
                                            break;
                                        case "edit_profile_invalid_home":
                                            messageRes = R.string.edit_profile_alert_lives_in_uneditable;
                                            break;
                                        // An unrecognised client code is logged and keeps the
                                        // generic message.
                                        default:
                                            Timber.e(e, "Error updating user");
                                            break;
                                    }
                                }
                            }
                            // -1 is treated as "no message", so the title is left unchanged.
                            if (messageRes != -1) {
                                view.setTitleRes(messageRes);
                            }
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        updating = false;
                        setUpdating(false);
                        onUserUpdated(user);
                    }
                });
    }

    /**
     * Called from onNext with the user the service returned, after progress has been hidden.
     */
    protected abstract void onUserUpdated(User user);
}
