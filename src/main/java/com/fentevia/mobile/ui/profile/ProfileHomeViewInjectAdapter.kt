/*
 * Member injector for ProfileHomeView. attach asks the linker for bindings of FlowPath, the
 * presenter, its Data and the CoordinatorLayout members, and getDependencies reports those
 * bindings. injectMembers fills the three lateinit fields, then runs the CoordinatorLayout member
 * injection. attach must run before the other two methods, because they dereference the bindings
 * with !!.
 */
package com.fentevia.mobile.ui.profile

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath

/**
 * The key string is the members key of ProfileHomeView, the name the view's injector is found by.
 */
class `ProfileHomeView$$InjectAdapter` : Binding<ProfileHomeView>(null,
    "members/com.fentevia.mobile.ui.profile.ProfileHomeView", false, ProfileHomeView::class.java) {
  /**
   * Each field stays null until attach links it.
   */
  var flowPathBinding : Binding<*>? = null
  var presenterBinding : Binding<*>? = null
  var dataBinding : Binding<*>? = null
  var coordinatorLayoutBinding : Binding<*>? = null

  /**
   * The linker answers null for a binding it has not linked yet and attaches this adapter again
   * once it has, so the fields take null until then.
   */
  override fun attach(linker: Linker) {
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
        ProfileHomeView::class.java, javaClass.classLoader, true, true)
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileHomeScreen\$Presenter",
        ProfileHomeView::class.java, javaClass.classLoader, true, true)
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileHomeScreen\$Presenter\$Data",
        ProfileHomeView::class.java, javaClass.classLoader, true, true)
    coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
        ProfileHomeView::class.java, javaClass.classLoader, false, true)
  }

  override fun getDependencies(
    getBindings: MutableSet<Binding<*>>,
    injectMembersBindings: MutableSet<Binding<*>>
  ) {
    // All four are members dependencies; any that is still null throws here.
    injectMembersBindings.addAll(
      listOf(flowPathBinding!!, presenterBinding!!, dataBinding!!, coordinatorLayoutBinding!!)
    )
  }

  /**
   * Each get() result is cast to its field's type, so a binding that yields another class throws
   * ClassCastException.
   */
  override fun injectMembers(obj: ProfileHomeView) {
    val view = obj as ProfileHomeView
    view.flowPath = flowPathBinding!!.get() as FlowPath
    view.presenter = presenterBinding!!.get() as ProfileHomeScreen.Presenter
    view.data = dataBinding!!.get() as ProfileHomeScreen.Presenter.Data
    (coordinatorLayoutBinding as Binding<Any>).injectMembers(view)
  }
}
