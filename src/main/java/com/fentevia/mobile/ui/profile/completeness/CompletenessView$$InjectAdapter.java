/*
 * Member-injection binding for CompletenessView. It has no provide key, so it never constructs the
 * view. Instead it fills an existing view's presenter and analyticsInterface fields and then the
 * BaseWebView members. attach must resolve all three bindings before injectMembers runs.
 * getDependencies lists all three bindings as members-only dependencies.
 */
package com.fentevia.mobile.ui.profile.completeness;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface;

import java.util.Set;

public final class CompletenessView$$InjectAdapter extends Binding<CompletenessView> {
    public Binding presenter;
    public Binding analyticsInterface;
    public Binding supertype;


    public CompletenessView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView",
            false, CompletenessView.class);
    }


    @Override
    public void attach(Linker linker) {
        presenter = linker
            .requestBinding("com.fentevia.mobile.ui.profile.completeness.CompletenessPresenter",
                CompletenessView.class,
                getClass().getClassLoader(), true, true);
        analyticsInterface =
            linker.requestBinding("com.fentevia.mobile.ui.webview.AnalyticsWebInterface",
                CompletenessView.class,
                getClass().getClassLoader(), true, true);
        supertype = linker
            .requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView", CompletenessView.class,
                getClass().getClassLoader(), false, true);
    }


    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(analyticsInterface);
        injectMembersBindings.add(supertype);
    }


    @Override
    public void injectMembers(CompletenessView object) {
        CompletenessView view = (CompletenessView) object;
        // onFinishInflate uses both fields, so this injection has to happen before inflation
        // finishes.
        view.presenter = (CompletenessPresenter) presenter.get();
        view.analyticsInterface = (AnalyticsWebInterface) analyticsInterface.get();
        supertype.injectMembers(view);
    }
}
