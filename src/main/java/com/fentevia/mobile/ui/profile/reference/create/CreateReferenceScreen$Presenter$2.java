/*
 * Holds the presenter, account, action name and main presenter given by the presenter's
 * constructor. b forwards the popup result to onResult.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup$Info;

import mortar.PopupPresenter;

// Handles the result of the profile completeness popup
class CreateReferenceScreen$Presenter$2 extends PopupPresenter<CompletenessPopup$Info, Boolean> {
	final CreateReferenceScreen$Presenter presenter;
	final CsAccount account;
	final String completenessActionName;
	final MainActivityBlueprint$Presenter mainPresenter;

	CreateReferenceScreen$Presenter$2(CreateReferenceScreen$Presenter presenter, CsAccount account, String completenessActionName, MainActivityBlueprint$Presenter mainPresenter) {
		this.presenter = presenter;
		this.account = account;
		this.completenessActionName = completenessActionName;
		this.mainPresenter = mainPresenter;
	}

	@Override
	protected void b(Boolean submitted) {
		onResult(submitted);
	}

	protected void onResult(Boolean result) {
		// Only whether a result exists is checked, not its value: TRUE or FALSE both lead to
		// openCompleteProfile while the account still requires completion for this action, and
		// null does nothing.
		if (result != null && account.requiresCompletion(this.completenessActionName)) {
			mainPresenter.openCompleteProfile();
		}
	}
}
