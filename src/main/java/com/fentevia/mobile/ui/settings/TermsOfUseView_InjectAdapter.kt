/*
 * Injects TermsOfUseView's members using the project's dagger Binding and Linker types. attach
 * looks up bindings by key for the presenter, the web view args and BaseWebView's members.
 * getDependencies lists all three as members-injection dependencies. injectMembers assigns both
 * fields, then lets the supertype binding inject the inherited members. Because the bindings are
 * dereferenced with !!, attach must be called before the other methods.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.webview.BaseWebView
import com.fentevia.mobile.ui.webview.WebViewPresenter

class `TermsOfUseView$$InjectAdapter` : Binding<TermsOfUseView>(null, "members/com.fentevia.mobile.ui.settings.TermsOfUseView", false, TermsOfUseView::class.java) {
    var presenter: Binding<TermsOfUseScreen.Presenter>? = null
    var args: Binding<WebViewPresenter.Args>? = null
    var supertype: Binding<BaseWebView>? = null
    public override fun attach(linker: Linker) {
        // ${'$'} inserts a literal $, giving the nested class's binary name
        // TermsOfUseScreen$Presenter as the key.
        presenter = linker.requestBinding("com.fentevia.mobile.ui.settings.TermsOfUseScreen${'$'}Presenter", TermsOfUseView::class.java, `TermsOfUseView$$InjectAdapter`::class.java.classLoader) as Binding<TermsOfUseScreen.Presenter>?
        args = linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter${'$'}Args", TermsOfUseView::class.java, `TermsOfUseView$$InjectAdapter`::class.java.classLoader) as Binding<WebViewPresenter.Args>?
        supertype = linker.requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView", TermsOfUseView::class.java, `TermsOfUseView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseWebView>?
    }

    public override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // Only the members-injection set is filled; getBindings stays unchanged.
        injectMembersBindings.add(presenter!!)
        injectMembersBindings.add(args!!)
        injectMembersBindings.add(supertype!!)
    }

    public override fun injectMembers(obj: TermsOfUseView) {
        // The fields are assigned before the supertype injects the members declared in
        // BaseWebView.
        obj.presenter = presenter!!.get()
        obj.args = args!!.get()
        supertype!!.injectMembers(obj)
    }
}
