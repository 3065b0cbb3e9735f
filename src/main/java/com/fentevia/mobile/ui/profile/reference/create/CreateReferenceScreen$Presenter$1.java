/*
 * Result handler for the discard-confirmation popup. b forwards to onConfirmed, which calls c() on
 * the presenter's Flow only for a non-null true result; null or false leaves the form untouched.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.mobile.ui.view.ConfirmerPopup$Confirmation;

import mortar.PopupPresenter;

class CreateReferenceScreen$Presenter$1 extends PopupPresenter<ConfirmerPopup$Confirmation, Boolean> {
	final CreateReferenceScreen$Presenter presenter;

	CreateReferenceScreen$Presenter$1(CreateReferenceScreen$Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	protected void b(Boolean contentChanges) {
		onConfirmed(contentChanges);
	}

	protected void onConfirmed(Boolean result) {
		if (result != null && result) {
			presenter.getFlow().c();
		}
	}
}
