/*
 * Injects a GcmMessageService with the app's Analytics, CsApp and GoogleApiAvailability, then
 * passes the same instance to the FirebaseMessagingService members binding so the superclass's
 * fields are filled too. attach resolves all four bindings through the Linker, and injectMembers
 * and get then read them. attach therefore has to run first, or those reads dereference null
 * fields. get builds a service with the no-argument constructor and injects it.
 */
package com.fentevia.mobile.service.gcm;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Set;

public final class GcmMessageService$$InjectAdapter extends Binding {
    private Binding<Analytics> analyticsBinding;
    private Binding<CsApp> csAppBinding;
    private Binding<GoogleApiAvailability> apiAvailabilityBinding;
    private Binding<FirebaseMessagingService> firebaseServiceBinding;

    @Override
    public final void injectMembers(final Object o) {
        // The cast throws ClassCastException for any object that is not a GcmMessageService.
        injectMembers((GcmMessageService)o);
    }

    public GcmMessageService$$InjectAdapter() {
        super("com.fentevia.mobile.service.gcm.GcmMessageService",
                "members/com.fentevia.mobile.service.gcm.GcmMessageService", false, GcmMessageService.class);
    }

    @Override
    public final void attach(final Linker linker) {
        analyticsBinding = (Binding<Analytics>)linker.requestBinding("com.fentevia.mobile.Analytics", GcmMessageService.class,
                this.getClass().getClassLoader());
        csAppBinding = (Binding<CsApp>)linker.requestBinding("com.fentevia.mobile.CsApp", GcmMessageService.class,
                this.getClass().getClassLoader());
        apiAvailabilityBinding = (Binding<GoogleApiAvailability>)linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability",
                GcmMessageService.class, this.getClass().getClassLoader());
        // The members/ key asks for field injection into an existing object rather than for a new
        // instance, which is how injectMembers uses it below.
        firebaseServiceBinding = (Binding<FirebaseMessagingService>)linker.requestBinding("members/com.google.firebase.messaging.FirebaseMessagingService",
                GcmMessageService.class, this.getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(final Set set, final Set set3) {
        // All four bindings go into the second set, and the first set is left untouched.
        set3.add(this.analyticsBinding);
        set3.add(this.csAppBinding);
        set3.add(this.apiAvailabilityBinding);
        set3.add(this.firebaseServiceBinding);
    }

    private void injectMembers(final GcmMessageService gcmMessageService) {
        gcmMessageService.analytics = this.analyticsBinding.get();
        gcmMessageService.csApp = this.csAppBinding.get();
        gcmMessageService.apiAvailability = this.apiAvailabilityBinding.get();
        // Supertype injection runs last, on the same object, after this class's own three fields
        // are set.
        this.firebaseServiceBinding.injectMembers(gcmMessageService);
    }

    @Override
    public final Object get() {
        // Each call yields a new service; nothing is cached here.
        final GcmMessageService gcmMessageService = new GcmMessageService();
        this.injectMembers(gcmMessageService);
        return gcmMessageService;
    }
}
