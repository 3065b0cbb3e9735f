/*
 * Builds DataSavingPresenter for the injection graph, using the class name as its provide key and
 * a "members/" prefixed key for member injection. attach asks the Linker for bindings of CsApp,
 * MainActivityBlueprint.Presenter and the BaseViewPresenter members. getDependencies reports those
 * bindings, and get constructs the presenter and then runs the superclass member injection. attach
 * must run before get, because the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.MainActivityBlueprint

class `DataSavingPresenter$$InjectAdapter` :
  Binding<DataSavingPresenter?>("com.fentevia.mobile.ui.settings.DataSavingPresenter",
      "members/com.fentevia.mobile.ui.settings.DataSavingPresenter", true, DataSavingPresenter::class.java) {
  private var csAppBinding: Binding<*>? = null
  private var mainPresenterBinding: Binding<*>? = null
  private var superMembersBinding: Binding<*>? = null
  override fun attach(linker: Linker) {
    csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", DataSavingPresenter::class.java, `DataSavingPresenter$$InjectAdapter`::class.java.classLoader, true, true)
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DataSavingPresenter::class.java, `DataSavingPresenter$$InjectAdapter`::class.java.classLoader, true, true)
    // Requested by its "members/" key, so this binding fills the superclass's injected fields
    // instead of providing an instance.
    superMembersBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", DataSavingPresenter::class.java, `DataSavingPresenter$$InjectAdapter`::class.java.classLoader, false, true)
  }

  /**
   * The constructor arguments count as get dependencies, while the superclass fields count as
   * member-injection dependencies.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    getBindings.add(csAppBinding)
    getBindings.add(mainPresenterBinding)
    injectMembersBindings.add(superMembersBinding)
  }

  override fun injectMembers(`object`: DataSavingPresenter?) {
    val presenter = `object` as DataSavingPresenter?
    (superMembersBinding as Binding<Any>).injectMembers(presenter)
  }

  override fun get(): DataSavingPresenter {
    // The !! throws if attach has not yet filled these bindings.
    val result = DataSavingPresenter(csAppBinding!!.get() as CsApp, mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter)
    (superMembersBinding as Binding<Any>).injectMembers(result)
    return result
  }
}
