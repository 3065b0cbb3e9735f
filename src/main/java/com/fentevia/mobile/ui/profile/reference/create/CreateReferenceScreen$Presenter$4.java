/*
 * Listener for the action bar's cancel view; each click runs confirmDiscard, the same path the
 * back button takes.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.view.View;

class CreateReferenceScreen$Presenter$4 implements View.OnClickListener {
	final CreateReferenceScreen$Presenter presenter;

	CreateReferenceScreen$Presenter$4(CreateReferenceScreen$Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		presenter.confirmDiscard();
	}
}
