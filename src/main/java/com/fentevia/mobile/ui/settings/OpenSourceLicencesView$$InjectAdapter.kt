/*
 * Injects an OpenSourceLicencesView. attach requests bindings for the screen presenter, the web
 * view Args and the BaseWebView members, and getDependencies adds all three to the
 * members-injection set. injectMembers fills presenter and args, then passes the object to the
 * base binding.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.webview.BaseWebView
import com.fentevia.mobile.ui.webview.WebViewPresenter.Args

// Members injector for OpenSourceLicencesView; Dagger finds it by its class name.
class `OpenSourceLicencesView$$InjectAdapter` : Binding<OpenSourceLicencesView>(
    null, "members/com.fentevia.mobile.ui.settings.OpenSourceLicencesView", false,
    OpenSourceLicencesView::class.java) {
  /**
   * These bindings are null until attach runs, so the !! in injectMembers throws if it is called
   * first.
   */
  private var presenterBinding: Binding<OpenSourceLicencesScreen.Presenter>? = null
  private var argsBinding: Binding<Args>? = null
  private var baseBinding: Binding<BaseWebView>? = null

  override fun injectMembers(
      `object`: OpenSourceLicencesView
  ) {
    `object`.presenter = presenterBinding!!.get()
    `object`.args = argsBinding!!.get()
    // Base-class members are injected last, after this class's own fields are set.
    baseBinding!!.injectMembers(`object`)
  }

  override fun attach(
      linker: Linker
  ) {
    presenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.settings.OpenSourceLicencesScreen\$Presenter",
        OpenSourceLicencesView::class.java, javaClass.classLoader) as Binding<OpenSourceLicencesScreen.Presenter>?
    argsBinding = linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter\$Args",
        OpenSourceLicencesView::class.java, javaClass.classLoader) as Binding<Args>?
    baseBinding = linker.requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView",
        OpenSourceLicencesView::class.java, javaClass.classLoader, false, true) as Binding<BaseWebView>?
  }

  /**
   * Only injectMembersBindings gains entries; getBindings is left unchanged.
   */
  override fun getDependencies(
      getBindings: MutableSet<Binding<*>>,
      injectMembersBindings: MutableSet<Binding<*>?>
  ) {
    injectMembersBindings.add(presenterBinding)
    injectMembersBindings.add(argsBinding)
    injectMembersBindings.add(baseBinding)
  }
}
