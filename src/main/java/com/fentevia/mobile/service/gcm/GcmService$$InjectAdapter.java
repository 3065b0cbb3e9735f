package com.fentevia.mobile.service.gcm;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.manager.SyncManager;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link GcmService}.
 */
public final class GcmService$$InjectAdapter extends Binding<GcmService> implements MembersInjector<GcmService>, Provider<GcmService> {
    /**
     * These stay null until attach runs, so attach must come before get or injectMembers.
     */
    private Binding<CsAccount> accountBinding;
    private Binding<SyncManager> syncManagerBinding;
    private Binding<FenteviaServiceAPI> serviceApiBinding;
    private Binding<NotificationController> notificationControllerBinding;

    public GcmService$$InjectAdapter() {
        // The arguments are the provider key, the members-injection key and false for not a
        // singleton. The keys must match the class's fully qualified name.
        super("com.fentevia.mobile.service.gcm.GcmService", "members/com.fentevia.mobile.service.gcm.GcmService", false, GcmService.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are fully qualified class names, so renaming or moving any of the four dependency
        // types means updating these strings.
        accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount", GcmService.class, getClass().getClassLoader());
        syncManagerBinding = (Binding<SyncManager>) linker.requestBinding("com.fentevia.mobile.manager.SyncManager", GcmService.class, getClass().getClassLoader());
        serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", GcmService.class, getClass().getClassLoader());
        notificationControllerBinding = (Binding<NotificationController>) linker.requestBinding("com.fentevia.mobile.manager.NotificationController", GcmService.class, getClass().getClassLoader());
    }

    /**
     * Used internally to obtain dependency information, such as for cyclical
     * graphs.
     */
    @Override
    public void getDependencies(Set<Binding<?>> bind, Set<Binding<?>> minjectMembers) {
        // All four are field injections, so they belong in the members-injection set, not the
        // constructor set.
        minjectMembers.add(accountBinding);
        minjectMembers.add(syncManagerBinding);
        minjectMembers.add(serviceApiBinding);
        minjectMembers.add(notificationControllerBinding);
    }

    /**
     * Returns a new instance with its {@code @Inject} annotated fields injected.
     */
    @Override
    public GcmService get() {
        // Built with the no-arg constructor, then fields are filled by injectMembers.
        GcmService result = new GcmService();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     */
    @Override
    public void injectMembers(GcmService object) {
        // Each field gets whatever its binding's get returns. Each assignment depends on attach
        // having set that binding.
        object.account = accountBinding.get();
        object.syncManager = syncManagerBinding.get();
        object.serviceApi = serviceApiBinding.get();
        object.notificationController = notificationControllerBinding.get();
    }

}
