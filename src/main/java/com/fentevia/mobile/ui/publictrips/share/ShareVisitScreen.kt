/*
 * A persistent, parcelable screen that carries the Visit to share, shows the screen_share_visit
 * layout and names its Mortar scope after this class. Its module hands the screen's own Data to
 * anything injected in that scope.
 */
package com.fentevia.mobile.ui.publictrips.share

import android.os.Parcelable

import com.fentevia.api.cs.model.Visit
import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.util.PersistentScreen

import kotlinx.parcelize.Parcelize

@Layout(R.layout.screen_share_visit)
@Parcelize
class ShareVisitScreen(val data: Data) : PersistentScreen(), Blueprint, Parcelable {
  override fun getDaggerModule(): Any {
    return DaggerModule()
  }

  override fun getMortarScopeName(): String {
    return ShareVisitScreen::class.java.name
  }

  @Parcelize
  data class Data(val visit: Visit) : Parcelable

  @Module(injects = [
    ShareVisitView::class
  ])
  /**
   * It is inner so it can return the outer screen's data, and each getDaggerModule call creates a
   * new one bound to this screen.
   */
  inner class DaggerModule {
    @Provides internal fun providesShareVisitData(): Data {
      return data
    }
  }
}
