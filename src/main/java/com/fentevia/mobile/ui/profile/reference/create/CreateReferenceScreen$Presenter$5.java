/*
 * Listener for the action bar's done view; each click runs submit, which validates the draft
 * before any request.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.view.View;

class CreateReferenceScreen$Presenter$5 implements View.OnClickListener {
	final CreateReferenceScreen$Presenter presenter;

	CreateReferenceScreen$Presenter$5(CreateReferenceScreen$Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		presenter.submit();
	}
}
