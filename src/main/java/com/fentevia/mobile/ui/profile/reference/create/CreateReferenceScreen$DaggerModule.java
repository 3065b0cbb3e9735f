/*
 * Module made per screen instance that exposes that screen's user and data objects to injection,
 * plus a fixed completeness action name, through the module adapter's provides bindings.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.api.cs.model.User;

public class CreateReferenceScreen$DaggerModule {
	final CreateReferenceScreen screen;

	public CreateReferenceScreen$DaggerModule(CreateReferenceScreen screen) {
		this.screen = screen;
	}

	public User provideUser() {
		return screen.user;
	}

	public CreateReferenceScreen$Presenter$Data provideData() {
		return screen.data;
	}

	String provideCompletenessAction() {
		return "new_reference";
	}
}
