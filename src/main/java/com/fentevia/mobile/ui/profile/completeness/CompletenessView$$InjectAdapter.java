package com.fentevia.mobile.ui.profile.completeness;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface;

import java.util.Set;

/**
 * The provide key is null, so the graph never constructs CompletenessView. It only fills the
 * fields of a view that was inflated.
 */
public final class CompletenessView$$InjectAdapter extends Binding<CompletenessView> {
    public Binding presenter;
    public Binding analyticsInterface;
    public Binding supertype;


    public CompletenessView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView",
            CompletenessView.class, false);
    }


    @Override
    public void a(Linker linker) {
        presenter = linker
            .f("com.fentevia.mobile.ui.profile.completeness.CompletenessPresenter",
                CompletenessView.class,
                getClass().getClassLoader(), true);
        analyticsInterface =
            linker.f("com.fentevia.mobile.ui.webview.AnalyticsWebInterface",
                CompletenessView.class,
                getClass().getClassLoader(), true);
        supertype = linker
            .f("members/com.fentevia.mobile.ui.webview.BaseWebView", CompletenessView.class,
                getClass().getClassLoader(), false);
    }


    @Override
    public void c(Set getBindings, Set injectMembersBindings) {
        // With no constructor injection, every dependency here is a members dependency.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(analyticsInterface);
        injectMembersBindings.add(supertype);
    }


    @Override
    public void d(Object object) {
        CompletenessView view = (CompletenessView) object;
        view.presenter = (CompletenessPresenter) presenter.get();
        view.analyticsInterface = (AnalyticsWebInterface) analyticsInterface.get();
        // BaseWebView fields are injected after this class's own fields.
        supertype.d(view);
    }
}
