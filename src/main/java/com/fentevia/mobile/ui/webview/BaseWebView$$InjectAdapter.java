/*
 * Dagger members-injection binding for BaseWebView. It has no provider key, so it only fills the
 * fields of an instance that already exists, which is what BaseWebView's constructor asks for
 * through Mortar.inject. attach requests four field bindings plus the members binding of
 * BaseLoadingContentView, and getDependencies reports all five as members-injection dependencies.
 * injectMembers assigns the fields and then hands off to the supertype binding.
 */
package com.fentevia.mobile.ui.webview;

import android.webkit.CookieManager;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;

import java.util.Set;

public final class BaseWebView$$InjectAdapter extends Binding<BaseWebView> {
    public Binding<CsApp> app;
    public Binding<ActivityOwner> activityOwner;
    public Binding<CookieManager> cookieManager;
    public Binding<String> internalAccessToken;
    public Binding<BaseLoadingContentView> supertype;

    public BaseWebView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.webview.BaseWebView", false, BaseWebView.class);
    }

    @Override
    public void attach(Linker linker) {
        app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true, true);
        activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true, true);
        cookieManager = (Binding<CookieManager>) linker.requestBinding("android.webkit.CookieManager", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true, true);
        // The key carries the InternalAccessToken qualifier, so this gets the qualified String
        // binding and not a plain String.
        internalAccessToken = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.data.InternalAccessToken()/java.lang.String", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true, true);
        supertype = (Binding<BaseLoadingContentView>) linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseLoadingContentView", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(app);
        injectMembersBindings.add(activityOwner);
        injectMembersBindings.add(cookieManager);
        injectMembersBindings.add(internalAccessToken);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(BaseWebView object) {
        object.app = app.get();
        object.activityOwner = activityOwner.get();
        cookieManager.get();
        object.internalAccessToken = internalAccessToken.get();
        // Runs after this class's own fields are set, so BaseLoadingContentView's injected members
        // are filled on the same object.
        supertype.injectMembers(object);
    }
}
