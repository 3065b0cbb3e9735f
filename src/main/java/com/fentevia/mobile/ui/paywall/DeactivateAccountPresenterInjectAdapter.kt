/*
 * Builds DeactivateAccountPresenter for the injection framework. attach looks up one binding per
 * constructor dependency plus one for BasePresenter members, getDependencies reports them to the
 * graph, and get resolves the five values, calls the constructor and then injects the base
 * members. attach must run before the other methods, since each dereferences the binding fields
 * with !!, which throws while they are still null.
 */
package com.fentevia.mobile.ui.paywall

import androidx.work.WorkManager
import com.fentevia.api.cs.paywall.ManageAccountService
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import retrofit2.Retrofit

/**
 * Dagger inject adapter for com.fentevia.mobile.ui.paywall.DeactivateAccountPresenter
 */
class `DeactivateAccountPresenter$$InjectAdapter` :
  Binding<DeactivateAccountPresenter>("com.fentevia.mobile.ui.paywall.DeactivateAccountPresenter",
      "members/com.fentevia.mobile.ui.paywall.DeactivateAccountPresenter",
      false, DeactivateAccountPresenter::class.java) {
  /**
   * Null until attach; held as Binding<Any?> and cast to the concrete type in get.
   */
  var csAppBinding: Binding<Any?>? = null
  var workManagerBinding: Binding<Any?>? = null
  var manageAccountServiceBinding: Binding<Any?>? = null
  var retrofitBinding: Binding<Any?>? = null
  var csAccountBinding: Binding<Any?>? = null
  /**
   * Keyed with the members/ prefix, so it injects BasePresenter's fields rather than creating a
   * BasePresenter; it is requested with false where the constructor bindings pass true.
   */
  var basePresenterBinding: Binding<Any?>? = null

  override fun attach(linker: Linker) {
    csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
        DeactivateAccountPresenter::class.java,
        `DeactivateAccountPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Any?>?
    workManagerBinding = linker.requestBinding("androidx.work.WorkManager",
        DeactivateAccountPresenter::class.java,
        `DeactivateAccountPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Any?>?
    manageAccountServiceBinding =
        linker.requestBinding("com.fentevia.api.cs.paywall.ManageAccountService",
            DeactivateAccountPresenter::class.java,
            `DeactivateAccountPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Any?>?
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit",
        DeactivateAccountPresenter::class.java,
        `DeactivateAccountPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Any?>?
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        DeactivateAccountPresenter::class.java,
        `DeactivateAccountPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Any?>?
    basePresenterBinding =
        linker.requestBinding("members/com.fentevia.mobile.ui.base.BasePresenter",
            DeactivateAccountPresenter::class.java,
            `DeactivateAccountPresenter$$InjectAdapter`::class.java.classLoader, false, true) as Binding<Any?>?
  }

  /**
   * Constructor dependencies go into getBindings, and the BasePresenter member binding goes into
   * injectMembersBindings.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
      injectMembersBindings: MutableSet<Binding<*>?>) {
    getBindings.add(csAppBinding!!)
    getBindings.add(workManagerBinding!!)
    getBindings.add(manageAccountServiceBinding!!)
    getBindings.add(retrofitBinding!!)
    getBindings.add(csAccountBinding!!)
    injectMembersBindings.add(basePresenterBinding!!)
  }

  override fun get(): DeactivateAccountPresenter {
    val result = DeactivateAccountPresenter(
        csAppBinding!!.get() as CsApp,
        workManagerBinding!!.get() as WorkManager,
        manageAccountServiceBinding!!.get() as ManageAccountService,
        retrofitBinding!!.get() as Retrofit,
        csAccountBinding!!.get() as CsAccount)
    // Member injection follows construction, so base fields are not yet set while the constructor
    // runs.
    basePresenterBinding!!.injectMembers(result)
    return result
  }

  /**
   * Injects only BasePresenter's members; the constructor values are not reassigned.
   */
  override fun injectMembers(presenter: DeactivateAccountPresenter) {
    basePresenterBinding!!.injectMembers(presenter)
  }
}
