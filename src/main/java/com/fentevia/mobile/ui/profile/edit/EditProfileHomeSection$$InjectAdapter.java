/*
 * Injection binding that fills the public analytics, flowPath and data fields of an
 * EditProfileHomeSection and then passes the object to the parent class's members binding. attach
 * must run before injectMembers, because it resolves the three field bindings by key, plus the
 * EditProfileSection members binding, and stores them in the public fields used later.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

public final class EditProfileHomeSection$$InjectAdapter extends Binding<EditProfileHomeSection> {
    public Binding analytics;
    public Binding flowPath;
    public Binding data;
    public Binding supertype;

    public EditProfileHomeSection$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.profile.edit.EditProfileHomeSection", false, EditProfileHomeSection.class);
    }

    @Override
    public final void attach(Linker linker) {
        analytics = linker.requestBinding("com.fentevia.mobile.Analytics", EditProfileHomeSection.class, getClass().getClassLoader(), true, true);
        flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", EditProfileHomeSection.class, getClass().getClassLoader(), true, true);
        data = linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Data", EditProfileHomeSection.class, getClass().getClassLoader(), true, true);
        supertype = linker.requestBinding("members/com.fentevia.mobile.ui.profile.edit.EditProfileSection", EditProfileHomeSection.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set injectMembersBindings, Set injectedBindings) {
        // Nothing is added to injectMembersBindings; all four resolved bindings are reported as
        // injected dependencies.
        injectedBindings.add(analytics);
        injectedBindings.add(flowPath);
        injectedBindings.add(data);
        injectedBindings.add(supertype);
    }

    @Override
    public final void injectMembers(EditProfileHomeSection object) {
        EditProfileHomeSection section = (EditProfileHomeSection) object;
        section.analytics = (Analytics) analytics.get();
        section.flowPath = (FlowPath) flowPath.get();
        section.data = (EditProfileScreen.Data) data.get();
        // Parent-class fields are filled after this class's own three, through the
        // EditProfileSection members binding requested in attach.
        supertype.injectMembers(section);
    }

}
