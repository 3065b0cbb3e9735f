/*
 * Error handler for the create-reference request. It ends the create subscription and takes a
 * default message resource from UiUtils. For a CsRetrofitError of type CLIENT_ERROR, it refines
 * that message by the server error code. An incomplete-profile code hands off to the completeness
 * popup and returns early. Every other path calls hideProgress and shows the message as an alert
 * when a view exists.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.data.api.CsRetrofitError;
import com.fentevia.mobile.data.api.CsRetrofitError$ErrorType;
import com.fentevia.mobile.ui.UiUtils;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup$Info;

import rx.functions.Action1;

import timber.log.Timber;

class CreateReferenceScreen$Presenter$7 implements Action1<Throwable> {
	final CreateReferenceScreen$Presenter presenter;

	CreateReferenceScreen$Presenter$7(CreateReferenceScreen$Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Throwable throwable) {
		onCreateError(throwable);
	}

	public void onCreateError(Throwable throwable) {
		if (RxUtils.isSubscribed(this.presenter.createSubscription)) {
			this.presenter.createSubscription.unsubscribe();
		}
		// Default message, with error_create_reference as the fallback; the switch below may
		// replace it.
		int messageRes = UiUtils.getErrorMessageRes("CreateReferenceScreen", throwable, R.string.error_create_reference, "Error while Creating new reference", false);

		if (throwable instanceof CsRetrofitError) {
			CsRetrofitError retrofitError = (CsRetrofitError) throwable;
			if (retrofitError.getErrorType() == CsRetrofitError$ErrorType.CLIENT_ERROR) {
				switch (retrofitError.getErrorCode()) {
					case "reference_deleted":
						messageRes = R.string.create_reference_error_deleted_reference;
						break;
					// Instead of an alert, the CompletenessPopup$Info for this action goes to
					// completenessPopup.a; the return skips the alert step whether or not a view
					// exists.
					case "reference_incomplete_profile":
						if ((CreateReferenceView) this.presenter.L() != null) {
							this.presenter.mainPresenter.hideProgress();
							this.presenter.completenessPopup.a(new CompletenessPopup$Info(this.presenter.completenessAction));
						}
						return;
					case "reference_deleted_user":
						messageRes = R.string.user_no_longer_member;
						break;
					// Unknown client codes keep the default message and are logged together with
					// the API error.
					default:
						Timber.e(throwable, "Unexpected client error while deleting trip." +
								" ApiError: %s", retrofitError.getApiError());
						break;
				}
			}
		}

		this.presenter.mainPresenter.hideProgress();
		// Every switch branch assigns a real string resource, so -1 can only come from
		// getErrorMessageRes, and in that case no alert is shown.
		if (messageRes != -1) {
			CreateReferenceView view = (CreateReferenceView) this.presenter.L();
			if (view != null) {
				view.showAlert(messageRes);
			}
		}
	}
}
