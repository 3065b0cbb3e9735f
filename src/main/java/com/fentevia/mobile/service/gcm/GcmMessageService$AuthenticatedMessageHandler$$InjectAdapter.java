/*
 * Injects GcmMessageService.AuthenticatedMessageHandler with the six collaborators it reads while
 * handling a push message. attach looks up one binding per field through the Linker,
 * getDependencies reports those bindings, and injectMembers copies each binding's current value
 * into the matching package-visible field. get creates a fresh handler with its no-argument
 * constructor and injects it, so every call returns a separate object. Because the binding fields
 * are only assigned by attach, calling get or injectMembers before attach dereferences null
 * bindings.
 */
package com.fentevia.mobile.service.gcm;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.manager.SyncManager;
import com.google.android.gms.gcm.GcmNetworkManager;

import java.util.Set;

public final class GcmMessageService$AuthenticatedMessageHandler$$InjectAdapter extends Binding {
    private Binding<NotificationController> notificationControllerBinding;
    private Binding<GcmNetworkManager> gcmNetworkManagerBinding;
    private Binding<CsAccount> csAccountBinding;
    private Binding<SyncManager> syncManagerBinding;
    private Binding<HangoutManager> hangoutManagerBinding;
    private Binding<HttpCacheHolder> httpCacheHolderBinding;

    @Override
    public final void injectMembers(final Object o) {
        // The cast throws ClassCastException for any object that is not an
        // AuthenticatedMessageHandler.
        injectMembers((GcmMessageService.AuthenticatedMessageHandler)o);
    }

    public GcmMessageService$AuthenticatedMessageHandler$$InjectAdapter() {
        // Both keys use the $ form of the nested class name, the same string Class.getName returns
        // for AuthenticatedMessageHandler.
        super("com.fentevia.mobile.service.gcm.GcmMessageService$AuthenticatedMessageHandler",
                "members/com.fentevia.mobile.service.gcm.GcmMessageService$AuthenticatedMessageHandler", false,
                GcmMessageService.AuthenticatedMessageHandler.class);
    }

    @Override
    public final void attach(final Linker linker) {
        notificationControllerBinding = (Binding<NotificationController>)linker.requestBinding(
                "com.fentevia.mobile.manager.NotificationController",
                GcmMessageService.AuthenticatedMessageHandler.class,
                this.getClass().getClassLoader());
        gcmNetworkManagerBinding = (Binding<GcmNetworkManager>)linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager",
                GcmMessageService.AuthenticatedMessageHandler.class, this.getClass().getClassLoader());
        csAccountBinding = (Binding<CsAccount>)linker.requestBinding("com.fentevia.mobile.data.CsAccount",
                GcmMessageService.AuthenticatedMessageHandler.class, this.getClass().getClassLoader());
        syncManagerBinding = (Binding<SyncManager>)linker.requestBinding("com.fentevia.mobile.manager.SyncManager",
                GcmMessageService.AuthenticatedMessageHandler.class, this.getClass().getClassLoader());
        hangoutManagerBinding = (Binding<HangoutManager>)linker.requestBinding("com.fentevia.mobile.manager.HangoutManager",
                GcmMessageService.AuthenticatedMessageHandler.class, this.getClass().getClassLoader());
        // This key puts the HttpUserCache qualifier in front of the type, so it resolves the
        // binding behind the field annotated @HttpUserCache rather than an unqualified
        // HttpCacheHolder.
        httpCacheHolderBinding = (Binding<HttpCacheHolder>)linker.requestBinding(
                "@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
                GcmMessageService.AuthenticatedMessageHandler.class, this.getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(final Set set, final Set set3) {
        // Every binding is added to the second set, and the first set is not touched.
        set3.add(this.notificationControllerBinding);
        set3.add(this.gcmNetworkManagerBinding);
        set3.add(this.csAccountBinding);
        set3.add(this.syncManagerBinding);
        set3.add(this.hangoutManagerBinding);
        set3.add(this.httpCacheHolderBinding);
    }

    /**
     * Each binding's get is called once per injection, so the handler holds whatever each binding
     * returns at that moment. Unlike the service adapter, no supertype members binding is
     * involved.
     */
    private void injectMembers(final GcmMessageService.AuthenticatedMessageHandler authenticatedMessageHandler) {
        authenticatedMessageHandler.notificationController = this.notificationControllerBinding.get();
        authenticatedMessageHandler.gcmNetworkManager = this.gcmNetworkManagerBinding.get();
        authenticatedMessageHandler.csAccount = this.csAccountBinding.get();
        authenticatedMessageHandler.syncManager = this.syncManagerBinding.get();
        authenticatedMessageHandler.hangoutManager = this.hangoutManagerBinding.get();
        authenticatedMessageHandler.httpCacheHolder = this.httpCacheHolderBinding.get();
    }

    @Override
    public final Object get() {
        // GcmMessageService itself builds handlers with new and passes them to
        // CsApp.injectAuthenticated rather than calling get.
        final GcmMessageService.AuthenticatedMessageHandler authenticatedMessageHandler = new GcmMessageService.AuthenticatedMessageHandler();
        this.injectMembers(authenticatedMessageHandler);
        return authenticatedMessageHandler;
    }
}
