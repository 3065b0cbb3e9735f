/*
 * Builds and injects HostingScreen.Presenter. attach resolves, by key, six constructor
 * dependencies and the binding for BaseViewPresenter members. get calls the constructor with each
 * resolved value, cast to its type, then injects the base-class members into the new object.
 * getDependencies keeps constructor bindings in one set and the member-injection binding in the
 * other, and attach must run before get or injectMembers.
 */
package com.fentevia.mobile.ui.hosting;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class HostingScreen$Presenter$$InjectAdapter extends Binding<HostingScreen.Presenter> {
    public Binding app;
    public Binding activityPresenter;
    public Binding networkManager;
    public Binding serviceApi;
    public Binding csAccount;
    public Binding httpCacheHolder;
    public Binding supertype;

    public HostingScreen$Presenter$$InjectAdapter() {
        // Given both a provide key and a members key, unlike the view adapters, which give only a
        // members key, so this binding can also create the object.
        super("com.fentevia.mobile.ui.hosting.HostingScreen$Presenter", "members/com.fentevia.mobile.ui.hosting.HostingScreen$Presenter",
                true, HostingScreen.Presenter.class);
    }

    @Override
    public final void attach(Linker linker) {
        app = linker.requestBinding("com.fentevia.mobile.CsApp",
                HostingScreen.Presenter.class, HostingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        activityPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
                HostingScreen.Presenter.class, HostingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        networkManager = linker.requestBinding("com.fentevia.mobile.manager.NetworkManager",
                HostingScreen.Presenter.class, HostingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        serviceApi = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI",
                HostingScreen.Presenter.class, HostingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        csAccount = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
                HostingScreen.Presenter.class, HostingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        // The key carries the HttpUserCache qualifier, so this asks for that particular
        // HttpCacheHolder, not an unqualified one.
        httpCacheHolder = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
                HostingScreen.Presenter.class, HostingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        // Requested with false where the six dependencies above pass true. This binding is only
        // used through injectMembers and is never asked for an object here.
        supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter",
                HostingScreen.Presenter.class, HostingScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set bindings, Set injectables) {
        bindings.add(app);
        bindings.add(activityPresenter);
        bindings.add(networkManager);
        bindings.add(serviceApi);
        bindings.add(csAccount);
        bindings.add(httpCacheHolder);
        injectables.add(supertype);
    }

    @Override
    public final void injectMembers(HostingScreen.Presenter object) {
        HostingScreen.Presenter presenter = (HostingScreen.Presenter) object;
        // Used when a Presenter already exists. Only the base-class members are set, because the
        // presenter's own dependencies arrive through its constructor.
        supertype.injectMembers(presenter);
    }

    @Override
    public final HostingScreen.Presenter get() {
        HostingScreen.Presenter result = new HostingScreen.Presenter((CsApp) app.get(),
                (MainActivityBlueprint.Presenter) activityPresenter.get(), (NetworkManager) networkManager.get(),
                (FenteviaServiceAPI) serviceApi.get(), (CsAccount) csAccount.get(), (HttpCacheHolder) httpCacheHolder.get());
        // Base members are injected here as well, so a Presenter returned by get needs no separate
        // injectMembers call.
        supertype.injectMembers(result);
        return result;
    }
}
