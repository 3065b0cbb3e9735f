/*
 * Provides GetVerifiedGooglePayPresenter to the Linker. attach resolves bindings for the three
 * constructor arguments and for the BaseViewPresenter members. getDependencies reports them, and
 * get builds the presenter and then injects its base-class members. attach must run before any
 * other method, since each of them dereferences the fields with !! and would throw
 * NullPointerException.
 */
package com.fentevia.mobile.ui.profile.verification

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.GooglePayManager
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseViewPresenter

class `GetVerifiedGooglePayPresenter$$InjectAdapter` : Binding<GetVerifiedGooglePayPresenter>("com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter", "members/com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter",
        false, GetVerifiedGooglePayPresenter::class.java) {
  var app: Binding<CsApp>? = null
  var mainPresenter: Binding<MainActivityBlueprint.Presenter>? = null
  var googlePayManager: Binding<GooglePayManager>? = null
  var supertype: Binding<BaseViewPresenter<*>>? = null

  override fun attach(linker: Linker) {
    app = linker.requestBinding("com.fentevia.mobile.CsApp", GetVerifiedGooglePayPresenter::class.java, javaClass.classLoader, true, true) as Binding<CsApp>?
    mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", GetVerifiedGooglePayPresenter::class.java, javaClass.classLoader, true, true) as Binding<MainActivityBlueprint.Presenter>?
    googlePayManager = linker.requestBinding("com.fentevia.mobile.manager.GooglePayManager", GetVerifiedGooglePayPresenter::class.java, javaClass.classLoader, true, true) as Binding<GooglePayManager>?
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", GetVerifiedGooglePayPresenter::class.java, javaClass.classLoader, false, true) as Binding<BaseViewPresenter<*>>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>,
                 injectMembersBindings: MutableSet<Binding<*>>) {
    getBindings.add(app!!)
    getBindings.add(mainPresenter!!)
    getBindings.add(googlePayManager!!)
    // Constructor arguments count as get dependencies, while the base class counts only as a
    // members-injection dependency.
    injectMembersBindings.add(supertype!!)
  }

  override fun get(): GetVerifiedGooglePayPresenter {
    return GetVerifiedGooglePayPresenter(
        app!!.get(),
        mainPresenter!!.get(),
        googlePayManager!!.get()
    ).also {
      // Runs after construction, so fields filled by the supertype binding are not yet set inside
      // the presenter's constructor or onEnterScope setup done before this.
      supertype!!.injectMembers(it)
    }
  }

  override fun injectMembers(presenter: GetVerifiedGooglePayPresenter) {
    // Only the base class members are injected; the constructor arguments are untouched.
    supertype!!.injectMembers(presenter)
  }
}
