/*
 * Registers the dashboard screen's module with the dependency graph. getBindings contributes one
 * provider binding keyed by the Data class name. That binding's get calls providesConversationData
 * on the module instance it was built with. The companion arrays list the two member-injection
 * targets this module serves and declare no static injections or included modules.
 */
package com.fentevia.mobile.ui.dashboard

import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.ui.dashboard.DashboardScreen.DaggerModule

class `DashboardScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<DaggerModule>(DaggerModule::class.java, injectableTypes6, staticInjections6, false, includes5, true, false) {
  override fun getBindings(getBindings: BindingsGroup, module: DaggerModule) {
    // The key spells the nested class with '$', so it must match the binary name of
    // DashboardScreen.Data.
    getBindings.contributeProvidesBinding("com.fentevia.mobile.ui.dashboard.DashboardScreen\$Data", `ProvidesConversationData$app_playReleaseProvidesAdapter`(module))
  }

  class `ProvidesConversationData$app_playReleaseProvidesAdapter` (@JvmField val module: DaggerModule) : ProvidesBinding<DashboardScreen.Data>("com.fentevia.mobile.ui.dashboard.DashboardScreen\$Data", false, "com.fentevia.mobile.ui.dashboard.DashboardScreen.DaggerModule", "providesConversationData\$app_playRelease") {
    override fun get(): DashboardScreen.Data = module.providesConversationData()

    init {
      setLibrary(false)
    }
  }

  companion object {
    @JvmField val injectableTypes6 = arrayOf("members/com.fentevia.mobile.ui.dashboard.DashboardView", "members/com.fentevia.mobile.ui.CsBottomNavigationView")
    @JvmField val staticInjections6 = arrayOf<Class<*>>()
    @JvmField val includes5 = arrayOf<Class<*>>()
  }
}
