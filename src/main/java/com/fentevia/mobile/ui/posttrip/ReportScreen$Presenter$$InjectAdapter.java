/*
 * Builds ReportScreen.Presenter for the injection framework, and attach must run before the other
 * methods. attach asks the Linker for bindings of the app, the main activity presenter, the screen
 * Args and the service API, plus the member injector of BaseViewPresenter. getDependencies reports
 * the first four as value dependencies and the last as a members dependency. get then calls the
 * four-argument constructor with their values and runs the BaseViewPresenter member injection on
 * the new object.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

/**
 * A {@link Binding} representation of fields to inject
 */
public final class ReportScreen$Presenter$$InjectAdapter extends Binding<ReportScreen.Presenter> {

    public Binding appBinding;
    public Binding mainPresenterBinding;
    public Binding argsBinding;
    public Binding apiBinding;
    public Binding baseBinding;

    public ReportScreen$Presenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.posttrip.ReportScreen$Presenter", "members/com.fentevia.mobile.ui.posttrip.ReportScreen$Presenter", true, ReportScreen.Presenter.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", ReportScreen.Presenter.class, getClass().getClassLoader(), true, true);
        mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ReportScreen.Presenter.class, getClass().getClassLoader(), true, true);
        argsBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReportScreen$Presenter$Args", ReportScreen.Presenter.class, getClass().getClassLoader(), true, true);
        apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ReportScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // Unlike the other four, this is a members key, so it is used only to fill fields declared
        // by BaseViewPresenter on an existing object.
        baseBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ReportScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        getBindings.add(appBinding);
        getBindings.add(mainPresenterBinding);
        getBindings.add(argsBinding);
        getBindings.add(apiBinding);
        injectMembersBindings.add(baseBinding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void injectMembers(ReportScreen.Presenter object) {
        ReportScreen.Presenter presenter = (ReportScreen.Presenter) object;
        // Only superclass members are injected here, because the Presenter's own dependencies
        // reach it through its constructor in get.
        baseBinding.injectMembers(presenter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ReportScreen.Presenter get() {
        ReportScreen.Presenter result = new ReportScreen.Presenter((CsApp) appBinding.get(), (MainActivityBlueprint.Presenter) mainPresenterBinding.get(),
                (ReportScreen.Presenter.Args) argsBinding.get(), (FenteviaServiceAPI) apiBinding.get());
        // Constructor injection alone would leave BaseViewPresenter's fields unset, so members are
        // injected before the instance is returned.
        baseBinding.injectMembers(result);
        return result;
    }

}
