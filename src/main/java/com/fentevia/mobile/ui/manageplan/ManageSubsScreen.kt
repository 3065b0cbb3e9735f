/*
 * Declares a parcelable, persistent screen bound to the screen_manage_subs layout; its scope name
 * is the class name, and its module lists ManageSubsView as the injection target.
 */
package com.fentevia.mobile.ui.manageplan

import com.fentevia.mobile.android.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.util.PersistentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
@Layout(R.layout.screen_manage_subs)
class ManageSubsScreen : PersistentScreen(), Blueprint {
  override fun getMortarScopeName(): String {
    return ManageSubsScreen::class.java.name
  }

  override fun getDaggerModule(): Any {
    return DaggerModule()
  }

  @Module(injects = [ManageSubsView::class])
  inner class DaggerModule
}
