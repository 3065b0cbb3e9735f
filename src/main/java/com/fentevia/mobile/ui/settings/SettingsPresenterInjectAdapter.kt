/*
 * Builds SettingsPresenter for a Linker-based dependency graph, and attach must run before the
 * other methods. attach asks the linker for one binding per constructor argument, keyed by type
 * name, plus a members binding for BaseViewPresenter. getDependencies reports the six constructor
 * bindings as get dependencies and the superclass binding as a members dependency. get resolves
 * and casts each argument, constructs the presenter and then injects the superclass members.
 */
package com.fentevia.mobile.ui.settings

import androidx.work.WorkManager
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.MainActivityBlueprint

/**
 * Registered under both the plain key and the members key for SettingsPresenter.
 */
class `SettingsPresenter$$InjectAdapter` : Binding<SettingsPresenter>(
        "com.fentevia.mobile.ui.settings.SettingsPresenter",
        "members/com.fentevia.mobile.ui.settings.SettingsPresenter",
        true,
        SettingsPresenter::class.java) {
  /**
   * Each binding field stays null until attach runs, and get asserts non-null, so calling get
   * earlier throws.
   */
  private var appBinding: Binding<*>? = null
  private var workManagerBinding: Binding<*>? = null
  private var analyticsBinding: Binding<*>? = null
  private var mainPresenterBinding: Binding<*>? = null
  private var csApiBinding: Binding<*>? = null
  private var csAccountBinding: Binding<*>? = null
  private var superMembersBinding: Binding<*>? = null
  override fun attach(linker: Linker) {
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true, true)
    workManagerBinding = linker.requestBinding("androidx.work.WorkManager",
            SettingsPresenter::class.java,
            `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true, true)
    // The dollar sign is escaped so that the key names the nested Presenter type within
    // MainActivityBlueprint.
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true, true)
    csApiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true, true)
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true, true)
    // This request uses a members key and passes false as its first flag, unlike the six
    // constructor requests; injectMembers and get use it to fill BaseViewPresenter's members on a
    // presenter that already exists.
    superMembersBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter",
            SettingsPresenter::class.java,
            `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
            false, true)
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
      injectMembersBindings: MutableSet<Binding<*>?>) {
    getBindings.add(appBinding)
    getBindings.add(workManagerBinding)
    getBindings.add(analyticsBinding)
    getBindings.add(mainPresenterBinding)
    getBindings.add(csApiBinding)
    getBindings.add(csAccountBinding)
    injectMembersBindings.add(superMembersBinding)
  }

  /**
   * Only the superclass members are injected here, since every other dependency arrives through
   * the constructor.
   */
  @Suppress("UNCHECKED_CAST")
  override fun injectMembers(
      `object`: SettingsPresenter) {
    (superMembersBinding as Binding<SettingsPresenter>).injectMembers(`object`)
  }

  @Suppress("UNCHECKED_CAST")
  override fun get(): SettingsPresenter {
    // Arguments follow the constructor's order, and each cast relies on the linker returning the
    // binding that was requested for that key.
    val result = SettingsPresenter(appBinding!!.get() as CsApp,
            workManagerBinding!!.get() as WorkManager,
            analyticsBinding!!.get() as Analytics,
            mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter,
        csApiBinding!!.get() as FenteviaServiceAPI,
            csAccountBinding!!.get() as CsAccount)
    (superMembersBinding as Binding<SettingsPresenter>).injectMembers(result)
    return result
  }
}
