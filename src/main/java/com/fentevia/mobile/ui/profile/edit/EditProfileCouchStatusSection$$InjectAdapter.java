/*
 * Injects an EditProfileCouchStatusSection: attach asks the linker for the Analytics binding and
 * the members binding of EditProfileSection, getDependencies reports both, and injectMembers uses
 * them.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class EditProfileCouchStatusSection$$InjectAdapter extends Binding<EditProfileCouchStatusSection> {
    public Binding analyticsBinding;
    public Binding sectionBinding;

    public EditProfileCouchStatusSection$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.profile.edit.EditProfileCouchStatusSection", false, EditProfileCouchStatusSection.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", EditProfileCouchStatusSection.class, getClass().getClassLoader(), true, true);
        this.sectionBinding = linker.requestBinding("members/com.fentevia.mobile.ui.profile.edit.EditProfileSection", EditProfileCouchStatusSection.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(this.analyticsBinding);
        injectMembersBindings.add(this.sectionBinding);
    }

    @Override
    public final void injectMembers(EditProfileCouchStatusSection object) {
        // The analytics field is set first, then the EditProfileSection binding injects the
        // inherited members into the same object.
        object.analytics = (Analytics) this.analyticsBinding.get();
        this.sectionBinding.injectMembers(object);
    }
}
