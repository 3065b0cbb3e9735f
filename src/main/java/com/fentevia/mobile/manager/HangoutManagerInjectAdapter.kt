package com.fentevia.mobile.manager

import com.fentevia.mobile.dagger.internal.Binding

/**
 * Lets the user graph hand out [HangoutManager] by type (HangoutWorker asks for it). The manager
 * has no injected fields; the instance is the one the module's provider makes.
 */
class `HangoutManager$$InjectAdapter` :
  Binding<HangoutManager>(null, "members/com.fentevia.mobile.manager.HangoutManager", false, HangoutManager::class.java) {

  override fun injectMembers(target: HangoutManager) {}
}
