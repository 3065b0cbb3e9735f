/*
 * Builds RefreshAccountJob instances by constructor injection for the app's dagger runtime. attach
 * resolves the three dependency bindings through the Linker by their class-name keys, and
 * getDependencies reports them as constructor dependencies. get then asks each binding for a value
 * and passes it to the constructor. attach must run before get, because get dereferences binding
 * fields that only attach sets.
 */
package com.fentevia.mobile.service.account;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.manager.NetworkManager;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link RefreshAccountJob}.
 */
public final class RefreshAccountJob$$InjectAdapter extends Binding<RefreshAccountJob> implements
        Provider<RefreshAccountJob> {
    private Binding<CsAccount> accountBinding;
    private Binding<NetworkManager> networkManagerBinding;
    private Binding<FenteviaServiceAPI> serviceApiBinding;

    public RefreshAccountJob$$InjectAdapter() {
        // The key strings must match the class's fully qualified name, just as attach below asks
        // for its own dependencies by name.
        super("com.fentevia.mobile.service.account.RefreshAccountJob", "members/com" +
                ".fentevia.mobile.service.account.RefreshAccountJob", false,
                RefreshAccountJob.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount",
                RefreshAccountJob.class, getClass().getClassLoader());
        networkManagerBinding = (Binding<NetworkManager>) linker.requestBinding(
                "com.fentevia.mobile.manager.NetworkManager",
                RefreshAccountJob.class, getClass().getClassLoader());
        serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding(
                "com.fentevia.api.cs.FenteviaServiceAPI",
                RefreshAccountJob.class, getClass().getClassLoader());
    }

    /**
     * Used internally to obtain dependency information, such as for cyclical
     * graphs.
     */
    @Override
    public void getDependencies(Set<Binding<?>> bind, Set<Binding<?>> minjectMembers) {
        // These go in the first set, not the members set, because the values are passed to the
        // constructor and no fields are injected.
        bind.add(accountBinding);
        bind.add(networkManagerBinding);
        bind.add(serviceApiBinding);
    }

    /**
     * Returns a new instance built with its constructor dependencies.
     */
    @Override
    public RefreshAccountJob get() {
        // Each call builds a new instance; the arguments follow the constructor's order of
        // account, network manager and service API.
        return new RefreshAccountJob(accountBinding.get(), networkManagerBinding.get(),
                serviceApiBinding.get());
    }

}
