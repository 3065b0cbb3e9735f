/*
 * Fills the injected fields of DataSavingView without ever constructing one, since its provide key
 * is null. attach resolves the bindings for DataSavingPresenter, Analytics and the
 * CoordinatorLayout members. injectMembers sets presenter and analytics and then hands the object
 * to the superclass members binding. All three bindings are listed as member-injection
 * dependencies because nothing here is constructor-injected.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `DataSavingView$$InjectAdapter` :
  Binding<DataSavingView?>(null, "members/com.fentevia.mobile.ui.settings.DataSavingView",
      false, DataSavingView::class.java) {
  private var presenterBinding: Binding<*>? = null
  private var analyticsBinding: Binding<*>? = null
  private var superMembersBinding: Binding<*>? = null
  override fun attach(linker: Linker) {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.settings.DataSavingPresenter", DataSavingView::class.java, `DataSavingView$$InjectAdapter`::class.java.classLoader, true, true)
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", DataSavingView::class.java, `DataSavingView$$InjectAdapter`::class.java.classLoader, true, true)
    superMembersBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", DataSavingView::class.java, `DataSavingView$$InjectAdapter`::class.java.classLoader, false, true)
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(presenterBinding)
    injectMembersBindings.add(analyticsBinding)
    injectMembersBindings.add(superMembersBinding)
  }

  override fun injectMembers(`object`: DataSavingView?) {
    // A null argument fails this cast.
    val injectable = `object` as DataSavingView
    injectable.presenter = presenterBinding!!.get() as DataSavingPresenter
    injectable.analytics = analyticsBinding!!.get() as Analytics
    (superMembersBinding as Binding<Any>).injectMembers(injectable)
  }
}
