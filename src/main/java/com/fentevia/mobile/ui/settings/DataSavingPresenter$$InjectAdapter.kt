package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.MainActivityBlueprint

/**
 * Builds the presenter through its constructor, then applies BaseViewPresenter member injection to
 * it.
 */
class `DataSavingPresenter$$InjectAdapter` :
  Binding<DataSavingPresenter?>("com.fentevia.mobile.ui.settings.DataSavingPresenter",
      "members/com.fentevia.mobile.ui.settings.DataSavingPresenter", DataSavingPresenter::class.java, true) {
  private var csAppBinding: Binding<*>? = null
  private var mainPresenterBinding: Binding<*>? = null
  private var superMembersBinding: Binding<*>? = null
  override fun a(linker: Linker) {
    csAppBinding = linker.f("com.fentevia.mobile.CsApp", DataSavingPresenter::class.java, `DataSavingPresenter$$InjectAdapter`::class.java.classLoader, true)
    // A nested class is keyed by its binary name, with '$' between the outer and inner class.
    mainPresenterBinding = linker.f("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DataSavingPresenter::class.java, `DataSavingPresenter$$InjectAdapter`::class.java.classLoader, true)
    superMembersBinding = linker.f("members/com.fentevia.mobile.ui.base.BaseViewPresenter", DataSavingPresenter::class.java, `DataSavingPresenter$$InjectAdapter`::class.java.classLoader, false)
  }

  /**
   * Constructor arguments are listed as get dependencies. The supertype's fields are listed as
   * members dependencies.
   */
  override fun c(getBindings: MutableSet<Any?>, injectMembersBindings: MutableSet<Any?>) {
    getBindings.add(csAppBinding)
    getBindings.add(mainPresenterBinding)
    injectMembersBindings.add(superMembersBinding)
  }

  override fun d(`object`: Any) {
    val presenter = `object` as DataSavingPresenter?
    superMembersBinding!!.d(presenter)
  }

  /**
   * The constructor runs first and superclass members are injected afterwards. Bindings must have
   * been linked, or the !! calls throw.
   */
  override fun get(): DataSavingPresenter {
    val result = DataSavingPresenter(csAppBinding!!.get() as CsApp, mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter)
    superMembersBinding!!.d(result)
    return result
  }
}
