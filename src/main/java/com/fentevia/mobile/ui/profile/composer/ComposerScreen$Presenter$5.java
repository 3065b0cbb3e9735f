/*
 * Handles the outcome of sending a composer draft (a message, a request or an offer) on behalf of
 * the composer screen's presenter. Both onError and onNext first clear the presenter's sendTime
 * and call dispose(), then choose text keyed on the presenter's args.type(). A result counts as
 * sent only when it has no error and no extras. An extras value naming an incomplete profile opens
 * the completeness popup. Any other failure is mapped through UiUtils.getSyncErrorRes to a string
 * resource that the view shows as an error.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.view.ViewGroup;

import com.fentevia.mobile.R;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.util.EmptySubscriber;

class ComposerScreen$Presenter$5 extends EmptySubscriber<SyncManager.SyncResult> {
    public final ComposerScreen.Presenter presenter;

    public ComposerScreen$Presenter$5(ComposerScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable e) {
        // Runs when the send fails outright, so the error string depends only on the screen type
        // and not on the throwable.
        ComposerScreen.Presenter presenter = this.presenter;
        presenter.sendTime = null;
        dispose();
        int errorMsg;
        // Any type other than these four throws IllegalStateException. A new type needs a case
        // here and in both switches of onNext.
        switch (presenter.args.type()) {
            case MESSAGE:
                errorMsg = R.string.composer_error_sending_message;
                break;
            case REQUEST:
                errorMsg = R.string.create_request_error_sending_couchrequest;
                break;
            case OFFER_FROM_VISIT:
            case OFFER_FROM_CONVERSATION:
                errorMsg = R.string.composer_error_sending_couchoffer;
                break;
            default:
                throw new IllegalStateException("Invalid type: " + presenter.args.type());
        }
        // With no attached view, setSending(false) is skipped on this path, unlike onNext, which
        // calls it before checking the view.
        ComposerView v = (ComposerView) presenter.view;
        if (v != null) {
            presenter.setSending(false);
            v.showError(errorMsg);
        }
    }

    @Override
    public final void onNext(Object value) {
        // The value arrives as Object and is cast, so any other type would throw
        // ClassCastException here.
        SyncManager.SyncResult result = (SyncManager.SyncResult) value;
        ComposerScreen.Presenter presenter = this.presenter;
        presenter.sendTime = null;
        dispose();
        // Example: error null with empty extras gives success. Error null with extras holding
        // "sync_new_conversation_error_incomplete_profile" gives no success, and that value
        // becomes errKey.
        boolean success = result.error == null && result.extras.size() == 0;
        // Only the first value in the extras map's iteration order is read. It is cast to String.
        String errKey = result.extras.size() > 0 ? (String) result.extras.values().iterator().next() : null;
        // -1 means no error resource. It stays -1 on success and on the incomplete-profile path,
        // so no error is shown for those.
        int errorMsg = -1;
        presenter.setSending(false);

        if (success) {
            String text;
            // Set when the account is rate limited, so the upgrade button is offered
            boolean completeProfile = false;

            switch (presenter.args.type()) {
                case MESSAGE:
                    text = presenter.application.getString(R.string.composer_message_sent);
                    // A non-null quota switches to plural text, passing the quota as both the
                    // plural count and the format argument. For example, a quota of 3 selects the
                    // plural form for 3 and inserts 3.
                    if (presenter.account.getConversationLeftQuota() != null) {
                        text = presenter.application.getResources()
                                .getQuantityString(R.plurals.composer_message_sent_rate_limiting,
                                        presenter.account.getConversationLeftQuota(),
                                        presenter.account.getConversationLeftQuota());
                        completeProfile = true;
                    }
                    break;
                case REQUEST:
                    text = presenter.application.getString(R.string.create_request_couchrequest_sent);
                    if (presenter.account.getConversationLeftQuota() != null) {
                        text = presenter.application.getResources()
                                .getQuantityString(R.plurals.create_request_couchrequest_sent_rate_limiting,
                                        presenter.account.getConversationLeftQuota(),
                                        presenter.account.getConversationLeftQuota());
                        completeProfile = true;
                    }
                    break;
                case OFFER_FROM_VISIT:
                case OFFER_FROM_CONVERSATION:
                    text = presenter.application.getString(R.string.composer_offer_sent);
                    break;
                default:
                    throw new IllegalStateException("Invalid type: " + presenter.args.type());
            }

            // completeProfile is only ever true for MESSAGE or REQUEST with a quota present.
            // Offers always take the else branch.
            if (completeProfile) {
                AlertNotifier.e((ViewGroup) presenter.view, text, R.string.composer_upgrade_button,
                        new PopupButtonListener(this, 0), true, 0);
            } else {
                ViewGroup viewGroup = (ViewGroup) presenter.view;
                AlertNotifier.AlertType type = AlertNotifier.AlertType.INFO;
                AlertNotifier.i(viewGroup, text, 0, null, null, true, -1.0F);
            }
        } else if (errKey != null && (errKey.equals("sync_new_conversation_error_incomplete_profile")
                || errKey.equals("sync_new_couch_request_error_incomplete_profile") ||
                errKey.equals("sync_new_couch_offer_error_incomplete_profile"))) {
            // Returns at once, so the view block at the end is skipped and no error is shown for
            // these three keys.
            presenter.completenessPresenter.show(new CompletenessPopup.Info(presenter.userId, false));
            return;
        } else {
            String msg;
            int defaultRes;

            switch (presenter.args.type()) {
                case MESSAGE:
                    // This log text names the recipient's id and is passed to getSyncErrorRes
                    // along with the type's fallback string.
                    msg = "error sending message to user: " + presenter.args.user().getId();
                    defaultRes = R.string.composer_error_sending_message;
                    break;
                case REQUEST:
                    msg = "error sending couch request to user: " + presenter.args.user().getId();
                    defaultRes = R.string.create_request_error_sending_couchrequest;
                    break;
                case OFFER_FROM_VISIT:
                case OFFER_FROM_CONVERSATION:
                    msg = "error sending couch offer to user: " + presenter.args.user().getId();
                    defaultRes = R.string.composer_error_sending_couchoffer;
                    break;
                default:
                    throw new IllegalStateException("Invalid type: " + presenter.args.type());
            }

            // errKey may be null here, when result.error is set but extras are empty. The returned
            // resource id becomes errorMsg.
            errorMsg = UiUtils.getSyncErrorRes(errKey, ComposerScreen.Presenter.class.getSimpleName(), result.error,
                    defaultRes, msg);
        }
        ComposerView view = (ComposerView) presenter.view;

        if (view != null) {
            // Success hides the activity's progress indicator. A failure shows errorMsg only if it
            // was set to something other than -1.
            if (success) {
                presenter.activityPresenter.progress.hide();
            } else if (errorMsg != -1) {
                view.showError(errorMsg);
            }
        }
    }
}
