/*
 * Builds and injects FlagScreen.Presenter. attach resolves CsApp, BaseActivityPresenter and
 * WebViewPresenter.Args by key, plus the members binding of the WebViewPresenter superclass. get
 * calls the three-argument constructor and then applies the superclass member injection, while
 * injectMembers applies only the latter to an existing presenter.
 */
package com.fentevia.mobile.ui;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class FlagScreen$Presenter$$InjectAdapter extends Binding {
    public Binding<CsApp> appBinding;
    public Binding<BaseActivityPresenter> activityPresenterBinding;
    public Binding<WebViewPresenter.Args> argsBinding;
    public Binding<WebViewPresenter> supertypeBinding;

    public FlagScreen$Presenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.FlagScreen$Presenter", "members/com.fentevia.mobile.ui.FlagScreen$Presenter", true, FlagScreen.Presenter.class);
    }

    @Override public void attach(Linker l) {
        appBinding = (Binding<CsApp>) l.requestBinding("com.fentevia.mobile.CsApp", FlagScreen.Presenter.class, FlagScreen$Presenter$$InjectAdapter.class.getClassLoader());
        activityPresenterBinding = (Binding<BaseActivityPresenter>) l.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", FlagScreen.Presenter.class, FlagScreen$Presenter$$InjectAdapter.class.getClassLoader());
        argsBinding = (Binding<WebViewPresenter.Args>) l.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", FlagScreen.Presenter.class, FlagScreen$Presenter$$InjectAdapter.class.getClassLoader());
        supertypeBinding = (Binding<WebViewPresenter>) l.requestBinding("members/com.fentevia.mobile.ui.webview.WebViewPresenter", FlagScreen.Presenter.class, FlagScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /**
     * Constructor arguments go into getBindings; the superclass binding only fills fields after
     * construction, so it goes into the members set.
     */
    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
        getBindings.add(appBinding);
        getBindings.add(activityPresenterBinding);
        getBindings.add(argsBinding);
        injectMembersBindings.add(supertypeBinding);
    }

    /**
     * The constructor has already run elsewhere, so only the inherited injected members are
     * filled.
     */
    @Override public void injectMembers(Object object) {
        FlagScreen.Presenter presenter = (FlagScreen.Presenter) object;
        supertypeBinding.injectMembers(presenter);
    }

    @Override public Object get() {
        // Superclass fields are injected only after the constructor returns, so the constructor
        // cannot rely on them.
        FlagScreen.Presenter result = new FlagScreen.Presenter(appBinding.get(), activityPresenterBinding.get(), argsBinding.get());
        supertypeBinding.injectMembers(result);
        return result;
    }
}
