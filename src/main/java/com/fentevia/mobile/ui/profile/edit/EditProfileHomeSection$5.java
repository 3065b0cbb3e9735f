/*
 * Copies each change of the watched text, whole, into the couch anything-else field of the
 * section's user, skipping it while updating is set.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditProfileHomeSection$5 extends TextChangeWatcher {
	public final EditProfileHomeSection section;

	public EditProfileHomeSection$5(EditProfileHomeSection section) {
		this.section = section;
	}

	@Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!section.updating) {
			section.getUser().getCouch().setAnythingElse(s.toString());
		}
	}
}
