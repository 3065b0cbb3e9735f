/*
 * Wires InstanceIDService into the dependency graph. attach resolves bindings for Analytics,
 * CsApp, GoogleApiAvailability and the members of FirebaseInstanceIdService, and getDependencies
 * reports them. injectMembers copies three of these into the service's fields. attach must run
 * before get or injectMembers, because the binding fields stay null until then. get builds a new
 * service and injects it, and the supertype's members binding fills the inherited members on that
 * same object.
 */
package com.fentevia.mobile.service;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceIdService;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class InstanceIDService$$InjectAdapter extends Binding<InstanceIDService> {
    private Binding<Analytics> analyticsBinding;
    private Binding<CsApp> csAppBinding;
    private Binding<GoogleApiAvailability> googleApiAvailabilityBinding;
    private Binding<FirebaseInstanceIdService> firebaseInstanceIdServiceBinding;

    public InstanceIDService$$InjectAdapter() {
        // Registers this binding under both the plain key and the members/ key for
        // InstanceIDService.
        super("com.fentevia.mobile.service.InstanceIDService", "members/com.fentevia.mobile.service.InstanceIDService", false, InstanceIDService.class);
    }

    @Override // dagger.internal.Binding
    public void attach(Linker linker) {
        this.analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", InstanceIDService.class, getClass().getClassLoader());
        this.csAppBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", InstanceIDService.class, getClass().getClassLoader());
        this.googleApiAvailabilityBinding = (Binding<GoogleApiAvailability>) linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability", InstanceIDService.class, getClass().getClassLoader());
        // Requests the supertype's members binding rather than a provider, so injectMembers can
        // hand inherited field injection to it.
        this.firebaseInstanceIdServiceBinding = (Binding<FirebaseInstanceIdService>) linker.requestBinding("members/com.google.firebase.iid.FirebaseInstanceIdService", InstanceIDService.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four bindings go into the members set and none into getBindings, because get builds
        // the service with its no-argument constructor.
        injectMembersBindings.add(this.analyticsBinding);
        injectMembersBindings.add(this.csAppBinding);
        injectMembersBindings.add(this.googleApiAvailabilityBinding);
        injectMembersBindings.add(this.firebaseInstanceIdServiceBinding);
    }

    @Override // dagger.internal.Binding
    public InstanceIDService get() {
        InstanceIDService result = new InstanceIDService();
        injectMembers(result);
        return result;
    }

    @Override // dagger.internal.Binding
    public void injectMembers(InstanceIDService object) {
        // Each field gets the result of a fresh get on its binding, and the inherited members are
        // injected last.
        object.analytics = this.analyticsBinding.get();
        object.csApp = this.csAppBinding.get();
        object.googleApiAvailability = this.googleApiAvailabilityBinding.get();
        this.firebaseInstanceIdServiceBinding.injectMembers(object);
    }
}
