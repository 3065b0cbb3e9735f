package com.fentevia.mobile.ui.settings

import androidx.work.WorkManager
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.MainActivityBlueprint

class `SettingsPresenter$$InjectAdapter` : Binding<SettingsPresenter>(
        "com.fentevia.mobile.ui.settings.SettingsPresenter",
        "members/com.fentevia.mobile.ui.settings.SettingsPresenter",
        SettingsPresenter::class.java,
        true) {
  /**
   * Each binding stays null until a(linker) has run, so get() and d() fail if they are called
   * before that.
   */
  private var appBinding: Binding<*>? = null
  private var workManagerBinding: Binding<*>? = null
  private var analyticsBinding: Binding<*>? = null
  private var mainPresenterBinding: Binding<*>? = null
  private var csApiBinding: Binding<*>? = null
  private var csAccountBinding: Binding<*>? = null
  private var superMembersBinding: Binding<*>? = null
  override fun a(linker: Linker) {
    appBinding = linker.f("com.fentevia.mobile.CsApp",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true)
    workManagerBinding = linker.f("androidx.work.WorkManager",
            SettingsPresenter::class.java,
            `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
            true)
    analyticsBinding = linker.f("com.fentevia.mobile.Analytics",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true)
    // A nested type is looked up by its binary name with $, which has to be escaped inside a
    // Kotlin string.
    mainPresenterBinding = linker.f("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true)
    csApiBinding = linker.f("com.fentevia.api.cs.FenteviaServiceAPI",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true)
    csAccountBinding = linker.f("com.fentevia.mobile.manager.CsAccount",
        SettingsPresenter::class.java,
        `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
        true)
    // Members of BaseViewPresenter are injected through this binding. Unlike the others, it is
    // requested with false.
    superMembersBinding = linker.f("members/com.fentevia.mobile.ui.base.BaseViewPresenter",
            SettingsPresenter::class.java,
            `SettingsPresenter$$InjectAdapter`::class.java.getClassLoader(),
            false)
  }

  /**
   * Constructor dependencies go into getBindings, and the superclass members binding goes into
   * injectMembersBindings.
   */
  override fun c(getBindings: MutableSet<Binding<*>?>,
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
   * Injects only the superclass members; constructor dependencies are supplied through get().
   */
  @Suppress("UNCHECKED_CAST")
  override fun d(
      `object`: SettingsPresenter) {
    (superMembersBinding as Binding<SettingsPresenter>).d(`object`)
  }

  @Suppress("UNCHECKED_CAST")
  override fun get(): SettingsPresenter {
    // Arguments follow the constructor's parameter order. Each cast relies on the key that
    // a(linker) requested for that binding.
    val result = SettingsPresenter(appBinding!!.get() as CsApp,
            workManagerBinding!!.get() as WorkManager,
            analyticsBinding!!.get() as Analytics,
            mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter,
        csApiBinding!!.get() as FenteviaServiceAPI,
            csAccountBinding!!.get() as CsAccount)
    (superMembersBinding as Binding<SettingsPresenter>).d(result)
    // The returned instance already has its BaseViewPresenter members injected.
    return result
  }
}
