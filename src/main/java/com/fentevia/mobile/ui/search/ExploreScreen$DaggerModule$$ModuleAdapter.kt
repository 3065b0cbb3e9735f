/*
 * Gives the explore screen's views ExploreScreen's Args and back-result holder, through the module
 * the screen creates. getBindings registers one adapter per provider under its key. Each adapter's
 * get calls the module again, so Args reflects screen.args. The holder is the screen's own
 * backResult instance, the same one onScreenResult sets.
 */
package com.fentevia.mobile.ui.search

import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding

/**
 * Adapter for ExploreScreen.DaggerModule (written as the Dagger 1 code generator would): each binding asks the
 * module, so it serves the values of the screen that created the module.
 */
class `ExploreScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<ExploreScreen.DaggerModule>(
  ExploreScreen.DaggerModule::class.java, injectableTypes, staticModules, false, includedModules, true, false) {

  /**
   * The nested Args class is keyed by its binary name, which contains a dollar sign; the sign is
   * escaped in the Kotlin string.
   */
  class ProvideArgsProvidesAdapter(private val module: ExploreScreen.DaggerModule) :
    ProvidesBinding<ExploreScreen.Args>("com.fentevia.mobile.ui.search.ExploreScreen\$Args", false, "com.fentevia.mobile.ui.search.ExploreScreen.DaggerModule", "provideArgs") {
    override fun get(): ExploreScreen.Args = module.provideArgs()

    init {
      setLibrary(false)
    }
  }

  /**
   * The key spells out the generic type. It must be written identically where it is requested and
   * in getBindings.
   */
  class ProvideBackResultProvidesAdapter(private val module: ExploreScreen.DaggerModule) :
    ProvidesBinding<com.fentevia.mobile.util.Consumable<com.fentevia.api.cs.model.places.Prediction>>("com.fentevia.mobile.util.Consumable<com.fentevia.api.cs.model.places.Prediction>", false, "com.fentevia.mobile.ui.search.ExploreScreen.DaggerModule", "provideBackResult") {
    override fun get(): com.fentevia.mobile.util.Consumable<com.fentevia.api.cs.model.places.Prediction> = module.provideBackResult()

    init {
      setLibrary(false)
    }
  }

  override fun getBindings(group: BindingsGroup, module: ExploreScreen.DaggerModule) {
    group.contributeProvidesBinding("com.fentevia.mobile.ui.search.ExploreScreen\$Args", ProvideArgsProvidesAdapter(module))
    group.contributeProvidesBinding("com.fentevia.mobile.util.Consumable<com.fentevia.api.cs.model.places.Prediction>", ProvideBackResultProvidesAdapter(module))
  }

  companion object {
    /**
     * Members-injection keys for the two view types named in the module's injects list.
     */
    @JvmField val injectableTypes = arrayOf("members/com.fentevia.mobile.ui.search.ExploreView", "members/com.fentevia.mobile.ui.CsBottomNavigationView")
    @JvmField val staticModules = arrayOfNulls<Class<*>>(0)
    @JvmField val includedModules = arrayOfNulls<Class<*>>(0)
  }
}
