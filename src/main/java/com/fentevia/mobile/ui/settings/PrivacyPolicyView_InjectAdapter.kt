/*
 * Injects PrivacyPolicyView's members using the project's dagger Binding and Linker types. attach
 * resolves bindings by key for the presenter, the web view args and the BaseWebView members.
 * getDependencies reports those bindings as members-injection dependencies. injectMembers fills
 * the two fields, then delegates the inherited members to the supertype binding. attach must run
 * first, because the other two methods dereference the bindings with !!.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.webview.BaseWebView
import com.fentevia.mobile.ui.webview.WebViewPresenter

/**
 * The key is the class name with a members/ prefix, the same form used below for the BaseWebView
 * supertype request.
 */
class `PrivacyPolicyView$$InjectAdapter` : Binding<PrivacyPolicyView>(null, "members/com.fentevia.mobile.ui.settings.PrivacyPolicyView", false, PrivacyPolicyView::class.java) {
    var presenter: Binding<PrivacyPolicyScreen.Presenter>? = null
    var args: Binding<WebViewPresenter.Args>? = null
    var supertype: Binding<BaseWebView>? = null
    public override fun attach(linker: Linker) {
        // ${'$'} yields a literal $, so the key matches the nested class's binary name
        // PrivacyPolicyScreen$Presenter.
        presenter = linker.requestBinding("com.fentevia.mobile.ui.settings.PrivacyPolicyScreen${'$'}Presenter", PrivacyPolicyView::class.java, `PrivacyPolicyView$$InjectAdapter`::class.java.classLoader) as Binding<PrivacyPolicyScreen.Presenter>?
        args = linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter${'$'}Args", PrivacyPolicyView::class.java, `PrivacyPolicyView$$InjectAdapter`::class.java.classLoader) as Binding<WebViewPresenter.Args>?
        supertype = linker.requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView", PrivacyPolicyView::class.java, `PrivacyPolicyView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseWebView>?
    }

    public override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // All three bindings go into the members-injection set; getBindings is left unchanged.
        injectMembersBindings.add(presenter!!)
        injectMembersBindings.add(args!!)
        injectMembersBindings.add(supertype!!)
    }

    public override fun injectMembers(obj: PrivacyPolicyView) {
        // Own fields are filled first, then the supertype binding injects the members declared in
        // BaseWebView.
        obj.presenter = presenter!!.get()
        obj.args = args!!.get()
        supertype!!.injectMembers(obj)
    }
}
