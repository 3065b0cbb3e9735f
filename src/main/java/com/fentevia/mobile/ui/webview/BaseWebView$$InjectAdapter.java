package com.fentevia.mobile.ui.webview;

import android.webkit.CookieManager;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;

import java.util.Set;

/**
 * Member-injection binding for BaseWebView. It is registered with a null provide key, so only its
 * members key is set.
 */
public final class BaseWebView$$InjectAdapter extends Binding<BaseWebView> {
    public Binding<CsApp> app;
    public Binding<ActivityOwner> activityOwner;
    public Binding<CookieManager> cookieManager;
    public Binding<String> internalAccessToken;
    /**
     * Injects BaseLoadingContentView's own members.
     */
    public Binding<BaseLoadingContentView> supertype;

    public BaseWebView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.webview.BaseWebView", BaseWebView.class, false);
    }

    @Override
    public void a(Linker linker) {
        app = linker.f("com.fentevia.mobile.CsApp", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true);
        activityOwner = linker.f("com.fentevia.mobile.ui.ActivityOwner", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true);
        cookieManager = linker.f("android.webkit.CookieManager", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true);
        // Qualified with InternalAccessToken, so this String is bound apart from any unqualified
        // String.
        internalAccessToken = linker.f("@com.fentevia.mobile.data.InternalAccessToken()/java.lang.String", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), true);
        supertype = linker.f("members/com.fentevia.mobile.ui.view.BaseLoadingContentView", BaseWebView.class, BaseWebView$$InjectAdapter.class.getClassLoader(), false);
    }

    @Override
    public void c(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(app);
        injectMembersBindings.add(activityOwner);
        injectMembersBindings.add(cookieManager);
        injectMembersBindings.add(internalAccessToken);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void d(BaseWebView object) {
        object.app = app.get();
        object.activityOwner = activityOwner.get();
        cookieManager.get();
        object.internalAccessToken = internalAccessToken.get();
        // Runs last, so superclass members are injected after app, activityOwner and the token.
        supertype.d(object);
    }
}
