/*
 * Builds ReportEndScreen.Presenter instances for the injection framework. attach must run before
 * anything else here: it asks the linker for one binding per constructor argument, keyed by type
 * name, plus a members binding for BaseViewPresenter. The cache holder key also carries its
 * HttpUserCache qualifier. getDependencies reports the constructor bindings and the superclass
 * binding in two separate sets. get pulls a value from each binding in the constructor's parameter
 * order, constructs the presenter, then runs superclass member injection on it. injectMembers only
 * forwards to that superclass binding, because the presenter's own fields are all final and set by
 * its constructor.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class ReportEndScreen$Presenter$$InjectAdapter extends Binding<ReportEndScreen.Presenter> {
    public Binding appBinding;
    public Binding parentPresenterBinding;
    public Binding analyticsBinding;
    public Binding argsBinding;
    public Binding serviceApiBinding;
    public Binding cacheHolderBinding;
    public Binding dataBinding;
    public Binding supertypeBinding;

    public ReportEndScreen$Presenter$$InjectAdapter() {
        // The adapter is registered under both the plain type key and the members/ key, so one
        // object serves constructor provision and member injection alike.
        super("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter", "members/com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter", true, ReportEndScreen.Presenter.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.appBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.parentPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.argsBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter$Args",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.serviceApiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // The qualifier is part of the key, so only an HttpCacheHolder bound with @HttpUserCache
        // satisfies this request, not an unqualified one.
        this.cacheHolderBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), true, true);
        this.dataBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReportEndScreen$Presenter$Data",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // Requested by its members/ key because only the superclass's field injection is needed
        // here, not an instance of BaseViewPresenter.
        this.supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter",
                ReportEndScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersModuleSuperClasses) {
        injectMembersBindings.add(this.appBinding);
        injectMembersBindings.add(this.parentPresenterBinding);
        injectMembersBindings.add(this.analyticsBinding);
        injectMembersBindings.add(this.argsBinding);
        injectMembersBindings.add(this.serviceApiBinding);
        injectMembersBindings.add(this.cacheHolderBinding);
        injectMembersBindings.add(this.dataBinding);
        // The superclass binding goes into the second set, apart from the constructor dependencies
        // in the first.
        injectMembersModuleSuperClasses.add(this.supertypeBinding);
    }

    @Override
    public final void injectMembers(ReportEndScreen.Presenter object) {
        // There are no own fields to set, so member injection is only the superclass step.
        this.supertypeBinding.injectMembers(object);
    }

    @Override
    public final ReportEndScreen.Presenter get() {
        // The casts follow the constructor's parameter order; a binding that yields another type
        // fails here with ClassCastException.
        ReportEndScreen.Presenter result = new ReportEndScreen.Presenter((CsApp) this.appBinding.get(), (MainActivityBlueprint.Presenter) this.parentPresenterBinding.get(), (Analytics) this.analyticsBinding.get(), (ReportEndScreen.Presenter.Args) this.argsBinding.get(), (FenteviaServiceAPI) this.serviceApiBinding.get(), (HttpCacheHolder) this.cacheHolderBinding.get(), (ReportEndScreen.Presenter.Data) this.dataBinding.get());
        // Superclass fields are injected only after the constructor returns, so the constructor
        // cannot use them.
        this.supertypeBinding.injectMembers(result);
        return result;
    }
}
