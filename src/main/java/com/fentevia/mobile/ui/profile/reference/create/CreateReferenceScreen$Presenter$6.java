/*
 * Success handler for the create-reference request. It ends the presenter's create subscription if
 * still active, calls hideProgress, shows a success toast, and passes a ProfileResult wrapping the
 * server's Reference to deliverResult.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.widget.Toast;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.profile.ProfileResult;

import rx.functions.Action1;

class CreateReferenceScreen$Presenter$6 implements Action1<Reference> {
	final CreateReferenceScreen$Presenter presenter;

	CreateReferenceScreen$Presenter$6(CreateReferenceScreen$Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Reference reference) {
		onReferenceCreated(reference);
	}

	public void onReferenceCreated(Reference newReference) {
		// Checked through RxUtils so an already-finished subscription is not unsubscribed a second
		// time.
		if (RxUtils.isSubscribed(presenter.createSubscription)) {
			presenter.createSubscription.unsubscribe();
		}
		presenter.mainPresenter.hideProgress();

		Toast.makeText(presenter.getContext(), R.string.create_reference_success, 1).show();
		presenter.deliverResult(new ProfileResult(newReference));
	}
}
