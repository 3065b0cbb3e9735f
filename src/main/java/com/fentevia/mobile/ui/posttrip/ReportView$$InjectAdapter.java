/*
 * Injects the fields of ReportView for the injection framework. attach requests the presenter, the
 * screen Args and the member injector of CoordinatorLayout, and all three are reported as members
 * dependencies. injectMembers sets the presenter field and then runs the superclass member
 * injection.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} representation of fields to inject
 */
public final class ReportView$$InjectAdapter extends Binding<ReportView> {

    public Binding presenterBinding;
    public Binding argsBinding;
    public Binding superBinding;

    public ReportView$$InjectAdapter() {
        // The null provider key leaves this binding with only its members key, so it fills in
        // views created elsewhere instead of creating them.
        super(null, "members/com.fentevia.mobile.ui.posttrip.ReportView", false, ReportView.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReportScreen$Presenter", ReportView.class, getClass().getClassLoader(), true, true);
        argsBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReportScreen$Presenter$Args", ReportView.class, getClass().getClassLoader(), true, true);
        superBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", ReportView.class, getClass().getClassLoader(), false, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(argsBinding);
        injectMembersBindings.add(superBinding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void injectMembers(ReportView object) {
        ReportView view = (ReportView) object;
        view.presenter = (ReportScreen.Presenter) presenterBinding.get();
        ReportScreen.Presenter.Args args = (ReportScreen.Presenter.Args) argsBinding.get();
        superBinding.injectMembers(view);
    }

}
