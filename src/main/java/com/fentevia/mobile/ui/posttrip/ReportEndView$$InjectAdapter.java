/*
 * Injects ReportEndView's fields for the injection framework. attach requests the presenter
 * binding and the CoordinatorLayout members binding. injectMembers sets presenter from the first,
 * then runs the second on the view. The null provide key registers the adapter only under its
 * members/ key; the view itself asks for injection from its own constructor.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ReportEndView$$InjectAdapter extends Binding<ReportEndView> {
    public Binding presenterBinding;
    public Binding supertypeBinding;

    public ReportEndView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.posttrip.ReportEndView", false, ReportEndView.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter",
                ReportEndView.class, getClass().getClassLoader(), true, true);
        this.supertypeBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
                ReportEndView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersModuleSuperClasses) {
        injectMembersModuleSuperClasses.add(this.presenterBinding);
        injectMembersModuleSuperClasses.add(this.supertypeBinding);
    }

    @Override
    public final void injectMembers(ReportEndView object) {
        // presenter is assigned before the superclass members are injected.
        object.presenter = (ReportEndScreen.Presenter) this.presenterBinding.get();
        this.supertypeBinding.injectMembers(object);
    }
}
