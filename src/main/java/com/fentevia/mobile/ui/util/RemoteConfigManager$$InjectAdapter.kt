/*
 * Binding that constructs RemoteConfigManager from its RemoteConfig and Analytics dependencies.
 * The linker must call attach first to resolve both dependency bindings. getDependencies and get
 * then dereference them with !!, so they throw if attach was skipped.
 */
package com.fentevia.mobile.ui.util

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `RemoteConfigManager$$InjectAdapter` : Binding<RemoteConfigManager>(
    "com.fentevia.mobile.ui.util.RemoteConfigManager",
    "members/com.fentevia.mobile.ui.util.RemoteConfigManager",
    true, RemoteConfigManager::class.java) {
  private var remoteConfigBinding: Binding<*>? = null
  private var analyticsBinding: Binding<*>? = null

  override fun attach(linker: Linker) {
    remoteConfigBinding = linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfig",
        RemoteConfigManager::class.java, `RemoteConfigManager$$InjectAdapter`::class.java.classLoader,
        true, true)
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
        RemoteConfigManager::class.java, `RemoteConfigManager$$InjectAdapter`::class.java.classLoader,
        true, true)
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>,
                 injectMembersBindings: MutableSet<Binding<*>>) {
    getBindings.add(remoteConfigBinding!!)
    getBindings.add(analyticsBinding!!)
  }

  /**
   * Creates a new manager on each call from both bindings' current values; the casts assume each
   * key resolves to the matching type.
   */
  override fun get(): RemoteConfigManager {
    return RemoteConfigManager(remoteConfigBinding!!.get() as RemoteConfig,
        analyticsBinding!!.get() as Analytics)
  }
}
