/*
 * Handles a click on a section header. It hides every exclusive section and clears every item's
 * expanded flag, then shows the clicked section again only if it was hidden before the click, so a
 * click on an exclusive section toggles it and closes the others. It then hides the keyboard and
 * registers a one-time listener that scrolls to the header when the container's animation ends.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.view.View;

import java.util.Iterator;

class EditProfileView$1 implements View.OnClickListener {
    public final EditProfileView view;
    public final EditProfileSection section;
    public final EditProfileItem item;
    public final EditProfileSectionHeaderView header;

    public EditProfileView$1(EditProfileView editProfileView,
            EditProfileSection editProfileSection,
            EditProfileItem editProfileItem,
            EditProfileSectionHeaderView editProfileSectionHeaderView) {
        this.view = editProfileView;
        this.section = editProfileSection;
        this.item = editProfileItem;
        this.header = editProfileSectionHeaderView;
    }

    @Override
    public final void onClick(View view) {
        View sectionView = this.section;
        // Read before anything is hidden. Reading it later would make an exclusive
        // section always look hidden, so it could never be closed.
        boolean show = sectionView.getVisibility() == View.GONE;
        EditProfileView editProfileView = this.view;
        // Clears the flag on every item, including those of non-exclusive sections that stay
        // visible.
        Iterator iterator = editProfileView.presenter.data.items.iterator();
        while (iterator.hasNext()) {
            ((EditProfileItem) iterator.next()).expanded = false;
        }
        for (EditProfileSection editProfileSection : editProfileView.sections) {
            if (editProfileSection.exclusive) {
                editProfileSection.setVisibility(View.GONE);
            }
        }
        // A click on an open section leaves it closed.
        if (show) {
            this.item.expanded = true;
            sectionView.setVisibility(View.VISIBLE);
        }
        editProfileView.keyboardOwner.hideKeyboard();
        // getLayoutTransition() must not return null here, so the container needs a
        // LayoutTransition set, for example through animateLayoutChanges.
        editProfileView.binding.container.getLayoutTransition().addTransitionListener(new EditProfileView$1$1(this));
    }
}
