/*
 * Supplies AuthManager instances to the injection graph. attach resolves one binding for each
 * constructor dependency by its type key, getDependencies reports those same six bindings to the
 * caller's sets, and get builds a new AuthManager from their current values. attach must run
 * before get or getDependencies, because every binding field stays null until it does.
 */
package com.fentevia.mobile.manager;

import android.accounts.AccountManager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.net.CookieManager;
import java.util.Set;

public final class AuthManager$$InjectAdapter extends Binding<AuthManager> {
    public Binding app;
    public Binding analytics;
    public Binding notificationController;
    public Binding cookieManager;
    public Binding accountManager;

    public AuthManager$$InjectAdapter() {
        // The first key names the provided type and the second the members key for AuthManager;
        // the flag and class are passed on to Binding unchanged.
        super("com.fentevia.mobile.manager.AuthManager", "members/com.fentevia.mobile.manager.AuthManager", true, AuthManager.class);
    }

    @Override
    public final void attach(Linker linker) {
        // apiBinding is declared at the end of the class but is filled here like the other five,
        // all requested with AuthManager as the requester and this adapter's class loader.
        apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", AuthManager.class, AuthManager$$InjectAdapter.class.getClassLoader(), true, true);
        app = linker.requestBinding("com.fentevia.mobile.CsApp", AuthManager.class, AuthManager$$InjectAdapter.class.getClassLoader(), true, true);
        analytics = linker.requestBinding("com.fentevia.mobile.Analytics", AuthManager.class, AuthManager$$InjectAdapter.class.getClassLoader(), true, true);
        notificationController = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", AuthManager.class, AuthManager$$InjectAdapter.class.getClassLoader(), true, true);
        cookieManager = linker.requestBinding("java.net.CookieManager", AuthManager.class, AuthManager$$InjectAdapter.class.getClassLoader(), true, true);
        accountManager = linker.requestBinding("android.accounts.AccountManager", AuthManager.class, AuthManager$$InjectAdapter.class.getClassLoader(), true, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        // The set lists the same six bindings that get reads, one entry each.
        getBindings.add(apiBinding);
        getBindings.add(app);
        getBindings.add(analytics);
        getBindings.add(notificationController);
        getBindings.add(cookieManager);
        getBindings.add(accountManager);
    }

    @Override
    public final AuthManager get() {
        // The argument order follows the AuthManager constructor, not the order used in attach,
        // and each cast relies on the type key requested for that field.
        return new AuthManager(
                (AccountManager) accountManager.get(),
                (FenteviaServiceAPI) apiBinding.get(),
                (Analytics) analytics.get(),
                (CsApp) app.get(),
                (NotificationController) notificationController.get(),
                (CookieManager) cookieManager.get()
        );
    }

    public Binding apiBinding;
}
