/*
 * Copies each edit of the occupation field into the about part of the section's current user;
 * EditProfileOverviewSection.setPresenter attaches it.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditProfileOverviewSection$1 extends TextChangeWatcher {
    public final EditProfileOverviewSection section;

    public EditProfileOverviewSection$1(EditProfileOverviewSection editProfileOverviewSection) {
        this.section = editProfileOverviewSection;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditProfileOverviewSection editProfileOverviewSection = this.section;
        // Skipped while updating is true, so the setText calls bindUser makes are not written back
        // into the model; a null sequence is stored as an empty string.
        if (!editProfileOverviewSection.updating) {
            String text = "";
            if (s != null) {
                text = s.toString();
            }
            editProfileOverviewSection.getUser().getAbout().setOccupation(text);
        }
    }
}
