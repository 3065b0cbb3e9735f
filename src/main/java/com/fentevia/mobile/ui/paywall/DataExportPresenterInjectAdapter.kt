/*
 * Builds DataExportPresenter for a dependency-injection linker. attach looks up bindings by key
 * for the three constructor arguments and for BasePresenter member injection. getDependencies
 * reports these bindings, and get constructs the presenter and then injects its supertype members.
 * attach must run before the other methods, because every binding field starts null and is
 * dereferenced with !!.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.api.cs.paywall.ManageAccountService
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.base.BasePresenter
import retrofit2.Retrofit

/**
 * The two keys identify the presenter for construction and for members-only injection
 * respectively.
 */
class `DataExportPresenter$$InjectAdapter` : Binding<DataExportPresenter>("com.fentevia.mobile.ui.paywall.DataExportPresenter", "members/com.fentevia.mobile.ui.paywall.DataExportPresenter", false, DataExportPresenter::class.java) {

  var manageAccountServiceBinding: Binding<ManageAccountService>? = null
  var retrofitBinding: Binding<Retrofit>? = null
  var csAccountBinding: Binding<CsAccount>? = null
  var supertypeBinding: Binding<BasePresenter>? = null

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    manageAccountServiceBinding = linker.requestBinding("com.fentevia.api.cs.paywall.ManageAccountService", DataExportPresenter::class.java, `DataExportPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<ManageAccountService>?
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit", DataExportPresenter::class.java, `DataExportPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Retrofit>?
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", DataExportPresenter::class.java, `DataExportPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<CsAccount>?
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BasePresenter", DataExportPresenter::class.java, `DataExportPresenter$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BasePresenter>?
  }

  /**
   * Constructor arguments go into getBindings and the supertype into injectMembersBindings, which
   * mirrors how get and injectMembers use them.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    getBindings.add(manageAccountServiceBinding!!)
    getBindings.add(retrofitBinding!!)
    getBindings.add(csAccountBinding!!)
    injectMembersBindings.add(supertypeBinding!!)
  }

  override fun injectMembers(`object`: DataExportPresenter) {
    val adapter = `object` as DataExportPresenter
    supertypeBinding!!.injectMembers(adapter)
  }

  override fun get(): DataExportPresenter {
    val result = DataExportPresenter(manageAccountServiceBinding!!.get(), retrofitBinding!!.get(), csAccountBinding!!.get())
    // Supertype fields are injected after construction, so they are not yet set while the
    // constructor runs.
    supertypeBinding!!.injectMembers(result)
    return result
  }
}
