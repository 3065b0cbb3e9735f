/*
 * Injection adapter that fills the injectable fields of an existing CsWebView. It passes no
 * provider key to its superclass, only the members key, so it injects views built elsewhere rather
 * than constructing them. attach() must run first; it resolves the three bindings from the linker
 * by string keys, where a qualifier annotation comes before the slash.
 */
package com.fentevia.mobile.ui;

import android.webkit.CookieManager;

import androidx.collection.ArraySet;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class CsWebView$$InjectAdapter extends Binding {
    public Binding<CookieManager> cookieManagerBinding;
    public Binding<String> internalAccessTokenBinding;
    public Binding<ArraySet<String>> supportedLanguagesBinding;

    public CsWebView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.CsWebView", false, CsWebView.class);
    }

    @Override public void attach(Linker l) {
        cookieManagerBinding = (Binding<CookieManager>) l.requestBinding("android.webkit.CookieManager", CsWebView.class, CsWebView$$InjectAdapter.class.getClassLoader());
        internalAccessTokenBinding = (Binding<String>) l.requestBinding("@com.fentevia.mobile.data.InternalAccessToken()/java.lang.String", CsWebView.class, CsWebView$$InjectAdapter.class.getClassLoader());
        supportedLanguagesBinding = (Binding<ArraySet<String>>) l.requestBinding("@javax.inject.Named(value=supported_languages)/androidx.collection.ArraySet<java.lang.String>", CsWebView.class, CsWebView$$InjectAdapter.class.getClassLoader());
    }

    /**
     * All three are member-injection dependencies; none is needed to construct the view.
     */
    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(cookieManagerBinding);
        injectMembersBindings.add(internalAccessTokenBinding);
        injectMembersBindings.add(supportedLanguagesBinding);
    }

    /**
     * Assumes attach() has already set the bindings; a null binding here would throw.
     */
    @Override public void injectMembers(Object object) {
        CsWebView view = (CsWebView) object;
        // The cookie manager is resolved but not kept by the view
        cookieManagerBinding.get();
        view.internalAccessToken = internalAccessTokenBinding.get();
        view.supportedLanguages = supportedLanguagesBinding.get();
    }
}
