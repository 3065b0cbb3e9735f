package com.fentevia.mobile.service.account;

import com.fentevia.mobile.data.CsAccount;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link AccountJobService}.
 */
public final class AccountJobService$$InjectAdapter extends Binding<AccountJobService>
        implements MembersInjector<AccountJobService>, Provider<AccountJobService> {
    /**
     * These stay null until attach runs, so attach must come before get or injectMembers.
     */
    private Binding<CsAccount> accountBinding;
    private Binding<RefreshAccountJob> refreshAccountJobBinding;

    public AccountJobService$$InjectAdapter() {
        // The arguments are the provider key, the members-injection key and false for not a
        // singleton. The keys must match the class's fully qualified name.
        super("com.fentevia.mobile.service.account.AccountJobService", "members/com.fentevia" +
                ".mobile.service.account.AccountJobService", false, AccountJobService.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are fully qualified class names, so renaming or moving CsAccount or
        // RefreshAccountJob means updating these strings.
        accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount",
                AccountJobService.class, getClass().getClassLoader());
        refreshAccountJobBinding = (Binding<RefreshAccountJob>) linker.requestBinding(
                "com.fentevia.mobile.service.account.RefreshAccountJob",
                AccountJobService.class, getClass().getClassLoader());
    }

    /**
     * Used internally to obtain dependency information, such as for cyclical
     * graphs.
     */
    @Override
    public void getDependencies(Set<Binding<?>> bind, Set<Binding<?>> minjectMembers) {
        // These go in the members-injection set because both are field injections, not constructor
        // parameters.
        minjectMembers.add(accountBinding);
        minjectMembers.add(refreshAccountJobBinding);
    }

    /**
     * Returns a new instance with its {@code @Inject} annotated fields injected.
     */
    @Override
    public AccountJobService get() {
        // Built with the no-arg constructor, then fields are filled by injectMembers.
        AccountJobService result = new AccountJobService();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     */
    @Override
    public void injectMembers(AccountJobService object) {
        object.account = accountBinding.get();
        object.refreshAccountJob = refreshAccountJobBinding.get();
    }

}
