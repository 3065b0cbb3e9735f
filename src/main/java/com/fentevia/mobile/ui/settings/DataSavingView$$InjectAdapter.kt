package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

/**
 * This adapter has only a members key. The view comes from layout inflation and receives its
 * fields here.
 */
class `DataSavingView$$InjectAdapter` :
  Binding<DataSavingView?>(null, "members/com.fentevia.mobile.ui.settings.DataSavingView",
      DataSavingView::class.java, false) {
  private var presenterBinding: Binding<*>? = null
  private var analyticsBinding: Binding<*>? = null
  private var superMembersBinding: Binding<*>? = null
  override fun a(linker: Linker) {
    presenterBinding = linker.f("com.fentevia.mobile.ui.settings.DataSavingPresenter", DataSavingView::class.java, `DataSavingView$$InjectAdapter`::class.java.classLoader, true)
    analyticsBinding = linker.f("com.fentevia.mobile.Analytics", DataSavingView::class.java, `DataSavingView$$InjectAdapter`::class.java.classLoader, true)
    superMembersBinding = linker.f("members/androidx.coordinatorlayout.widget.CoordinatorLayout", DataSavingView::class.java, `DataSavingView$$InjectAdapter`::class.java.classLoader, false)
  }

  /**
   * With no constructor injection, every dependency is a members dependency.
   */
  override fun c(getBindings: MutableSet<Any?>, injectMembersBindings: MutableSet<Any?>) {
    injectMembersBindings.add(presenterBinding)
    injectMembersBindings.add(analyticsBinding)
    injectMembersBindings.add(superMembersBinding)
  }

  override fun d(`object`: Any?) {
    val injectable = `object` as DataSavingView
    injectable.presenter = presenterBinding!!.get() as DataSavingPresenter
    injectable.analytics = analyticsBinding!!.get() as Analytics
    superMembersBinding!!.d(injectable)
  }
}
