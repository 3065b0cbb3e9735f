/*
 * Registers ShareVisitScreen.DaggerModule with the dependency container. The adapter states that
 * this module serves members injection of ShareVisitView and contributes exactly one provider
 * binding, for ShareVisitScreen.Data. getBindings receives a live module instance, wraps it in the
 * provider adapter and files it under the Data key, so each get() returns whatever that module
 * instance holds.
 */
package com.fentevia.mobile.ui.publictrips.share

import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding

class `ShareVisitScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<ShareVisitScreen.DaggerModule>(
  ShareVisitScreen.DaggerModule::class.java, injectableTypes, staticModules, false, includedModules, true, false) {

  class ProvidesShareVisitDataProvidesAdapter(
      private val module: ShareVisitScreen.DaggerModule) : ProvidesBinding<ShareVisitScreen.Data>(
      "com.fentevia.mobile.ui.publictrips.share.ShareVisitScreen\$Data",
      false,
      "com.fentevia.mobile.ui.publictrips.share.ShareVisitScreen.DaggerModule", "providesShareVisitData\$app_playRelease") {
    override fun get(): ShareVisitScreen.Data {
      // Delegates on every call with no caching, so the value is always the Data captured by this
      // module's screen.
      return module.providesShareVisitData()
    }

    init {
      setLibrary(false)
    }
  }

  override fun getBindings(group: BindingsGroup, module: ShareVisitScreen.DaggerModule) {
    group.contributeProvidesBinding("com.fentevia.mobile.ui.publictrips.share.ShareVisitScreen\$Data",
        ProvidesShareVisitDataProvidesAdapter(module))
  }

  companion object {
    /**
     * The "members/" key links this module to filling ShareVisitView's fields, the same key its
     * inject adapter declares.
     */
    @JvmField val injectableTypes = arrayOf("members/com.fentevia.mobile.ui.publictrips.share.ShareVisitView" )
    @JvmField val staticModules = arrayOfNulls<Class<*>>( 0)
    @JvmField val includedModules = arrayOfNulls<Class<*>>( 0)
  }
}
