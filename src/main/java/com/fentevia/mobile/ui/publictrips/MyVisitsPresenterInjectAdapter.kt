/*
 * Builds MyVisitsPresenter for the dependency container through a hand-written Binding. attach
 * looks up one binding by key for each constructor argument, plus a members binding for the base
 * presenter. getDependencies reports those bindings so the linker can resolve the graph, and get
 * constructs the presenter from them and then runs the base members injection. attach must run
 * before getDependencies, injectMembers or get, since each dereferences the bindings with !! and
 * throws while they are null.
 */
package com.fentevia.mobile.ui.publictrips

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.VisitsManager
import com.fentevia.mobile.ui.MainActivityBlueprint

class `MyVisitsPresenter$$InjectAdapter` : Binding<MyVisitsPresenter>(
  "com.fentevia.mobile.ui.publictrips.MyVisitsPresenter",
  "members/com.fentevia.mobile.ui.publictrips.MyVisitsPresenter",
  true,
  MyVisitsPresenter::class.java
) {
  private var appBinding: Binding<*>? = null
  private var mainPresenterBinding: Binding<*>? = null
  private var dataBinding: Binding<*>? = null
  private var csAccountBinding: Binding<*>? = null
  private var visitsManagerBinding: Binding<*>? = null
  /**
   * Typed as Binding<Any> so injectMembers can take the presenter; the other bindings are only
   * read through get().
   */
  private var baseBinding: Binding<Any>? = null

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    appBinding = linker.requestBinding(
      "com.fentevia.mobile.CsApp",
      MyVisitsPresenter::class.java,
      `MyVisitsPresenter$$InjectAdapter`::class.java.classLoader,
      true, true
    )
    mainPresenterBinding = linker.requestBinding(
      "com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
      MyVisitsPresenter::class.java,
      `MyVisitsPresenter$$InjectAdapter`::class.java.classLoader,
      true, true
    )
    dataBinding =
      linker.requestBinding(
        "com.fentevia.mobile.ui.publictrips.MyVisitsPresenter\$Data",
        MyVisitsPresenter::class.java,
        `MyVisitsPresenter$$InjectAdapter`::class.java.classLoader,
        true, true
      )
    csAccountBinding = linker.requestBinding(
      "com.fentevia.mobile.manager.CsAccount",
      MyVisitsPresenter::class.java,
      `MyVisitsPresenter$$InjectAdapter`::class.java.classLoader,
      true, true
    )
    visitsManagerBinding = linker.requestBinding(
      "com.fentevia.mobile.manager.VisitsManager",
      MyVisitsPresenter::class.java,
      `MyVisitsPresenter$$InjectAdapter`::class.java.classLoader,
      true, true
    )
    // Requests the superclass members binding with false in the fourth argument, unlike the five
    // constructor bindings; the unchecked cast is what the annotation on attach suppresses.
    baseBinding = linker.requestBinding(
      "members/com.fentevia.mobile.ui.base.BaseViewPresenter",
      MyVisitsPresenter::class.java,
      `MyVisitsPresenter$$InjectAdapter`::class.java.classLoader,
      false, true
    ) as Binding<Any>?
  }

  override fun getDependencies(
    getBindings: MutableSet<Binding<*>>,
    injectMembersBindings: MutableSet<Binding<*>>
  ) {
    getBindings.add(appBinding!!)
    getBindings.add(mainPresenterBinding!!)
    getBindings.add(dataBinding!!)
    getBindings.add(csAccountBinding!!)
    getBindings.add(visitsManagerBinding!!)
    // The base binding goes into the members set because it injects into an existing instance
    // rather than supplying a constructor argument.
    injectMembersBindings.add(baseBinding!!)
  }

  override fun injectMembers(`object`: MyVisitsPresenter) {
    baseBinding!!.injectMembers(`object`)
  }

  override fun get(): MyVisitsPresenter {
    // Casts each provided value to its parameter type; a binding that yields another type fails
    // here with ClassCastException.
    val myVisitsPresenter = MyVisitsPresenter(
      appBinding!!.get() as CsApp,
      mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter,
      dataBinding!!.get() as MyVisitsPresenter.Data,
      csAccountBinding!!.get() as CsAccount,
      visitsManagerBinding!!.get() as VisitsManager
    )
    // Base-class members are injected only after construction, so the constructor body cannot use
    // them.
    baseBinding!!.injectMembers(myVisitsPresenter)
    return myVisitsPresenter
  }
}
