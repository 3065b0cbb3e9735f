/*
 * Copies each change of the watched text, whole, into the couch sleeping description of the
 * section's user, skipping it while the section's updating flag is set.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditProfileHomeSection$1 extends TextChangeWatcher {
	public final EditProfileHomeSection section;

	public EditProfileHomeSection$1(EditProfileHomeSection section) {
		this.section = section;
	}

	@Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!section.updating) {
			section.getUser().getCouch().setSleepingDescription(s.toString());
		}
	}
}
