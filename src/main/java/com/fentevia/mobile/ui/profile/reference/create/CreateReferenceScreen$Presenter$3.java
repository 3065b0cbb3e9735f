/*
 * Account-change callback. It ignores the emitted CsAccount, and when presenter.L() gives a
 * non-null view it calls updateCompletenessPopup to re-check whether completion is still required.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.mobile.manager.CsAccount;

import rx.functions.Action1;

class CreateReferenceScreen$Presenter$3 implements Action1<CsAccount> {
	final CreateReferenceScreen$Presenter presenter;

	CreateReferenceScreen$Presenter$3(CreateReferenceScreen$Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(CsAccount csAccount) {
		onAccountChanged(csAccount);
	}

	public void onAccountChanged(CsAccount unused) {
		if ((CreateReferenceView) presenter.L() != null) {
			presenter.updateCompletenessPopup();
		}
	}
}
