/*
 * Hands the injector the Args and Data of one LocationEntryScreen. getBindings wraps the module it
 * is given in two providers and registers them under the binary names of the nested types.
 * LocationEntryView is the one type whose members may be injected from it. Each get() reads the
 * screen's fields again, so the values are the screen's own objects rather than copies.
 */
package com.fentevia.mobile.ui.search

import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding

/**
 * Adapter for LocationEntryScreen.DaggerModule (written as the Dagger 1 code generator would): each binding asks the
 * module, so it serves the values of the screen that created the module.
 */
class `LocationEntryScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<LocationEntryScreen.DaggerModule>(
  LocationEntryScreen.DaggerModule::class.java, injectableTypes, staticModules, false, includedModules, true, false) {

  /**
   * The key and the module's method name are the ones the injector looks up, and false leaves the
   * binding unscoped.
   */
  class ProvideArgsProvidesAdapter(private val module: LocationEntryScreen.DaggerModule) :
    ProvidesBinding<LocationEntryPresenter.Args>("com.fentevia.mobile.ui.search.LocationEntryPresenter\$Args", false, "com.fentevia.mobile.ui.search.LocationEntryScreen.DaggerModule", "provideArgs") {
    override fun get(): LocationEntryPresenter.Args = module.provideArgs()

    init {
      setLibrary(false)
    }
  }

  class ProvideDataProvidesAdapter(private val module: LocationEntryScreen.DaggerModule) :
    ProvidesBinding<LocationEntryPresenter.Data>("com.fentevia.mobile.ui.search.LocationEntryPresenter\$Data", false, "com.fentevia.mobile.ui.search.LocationEntryScreen.DaggerModule", "provideData") {
    override fun get(): LocationEntryPresenter.Data = module.provideData()

    init {
      setLibrary(false)
    }
  }

  /**
   * Receives the module built from one screen, so these bindings answer from that screen alone.
   */
  override fun getBindings(group: BindingsGroup, module: LocationEntryScreen.DaggerModule) {
    group.contributeProvidesBinding("com.fentevia.mobile.ui.search.LocationEntryPresenter\$Args", ProvideArgsProvidesAdapter(module))
    group.contributeProvidesBinding("com.fentevia.mobile.ui.search.LocationEntryPresenter\$Data", ProvideDataProvidesAdapter(module))
  }

  companion object {
    @JvmField val injectableTypes = arrayOf("members/com.fentevia.mobile.ui.search.LocationEntryView")
    @JvmField val staticModules = arrayOfNulls<Class<*>>(0)
    @JvmField val includedModules = arrayOfNulls<Class<*>>(0)
  }
}
