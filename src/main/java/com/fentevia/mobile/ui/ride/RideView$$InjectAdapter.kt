/*
 * Injects a RideView's fields. attach asks the Linker for the presenter binding and the
 * BaseViewActivity members binding, getDependencies reports both, and injectMembers sets the
 * presenter, then passes the same object to the base members binding.
 */
package com.fentevia.mobile.ui.ride

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.base.BaseViewActivity

// Members injector for RideView; Dagger finds it by its class name.
class `RideView$$InjectAdapter` : Binding<RideView>(
    null, "members/com.fentevia.mobile.ui.ride.RideView", false,
    RideView::class.java) {
  /**
   * Both bindings stay null until attach runs. injectMembers dereferences them with !!, so calling
   * it first throws.
   */
  private var presenterBinding: Binding<RideActivityBlueprint.Presenter>? = null
  private var baseBinding: Binding<BaseViewActivity>? = null

  override fun injectMembers(
      `object`: RideView
  ) {
    `object`.presenter = presenterBinding!!.get()
    // Base-class fields are injected last, after this class's own presenter field is set.
    baseBinding!!.injectMembers(`object`)
  }

  override fun attach(
      linker: Linker
  ) {
    presenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.ride.RideActivityBlueprint\$Presenter", RideView::class.java,
        javaClass.classLoader) as Binding<RideActivityBlueprint.Presenter>
    baseBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewActivity",
        RideView::class.java, javaClass.classLoader, false, true) as Binding<BaseViewActivity>
  }

  override fun getDependencies(
      getBindings: MutableSet<Binding<*>>,
      injectMembersBindings: MutableSet<Binding<*>?>
  ) {
    injectMembersBindings.add(presenterBinding)
    injectMembersBindings.add(baseBinding)
  }
}
