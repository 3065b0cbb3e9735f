/*
 * Defines a parcelable dashboard screen that carries three result objects and exposes them to its
 * views through a nested module. getDaggerModule returns a new DaggerModule whose provider returns
 * this screen's data. The scope name is the class name, so every instance shares one scope name.
 */
package com.fentevia.mobile.ui.dashboard

import android.os.Parcelable
import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.util.PersistentScreen
import kotlinx.parcelize.Parcelize

@Layout(R.layout.screen_dashboard)
@Parcelize
class DashboardScreen(val data: Data) : PersistentScreen(), Blueprint, Parcelable {

  @Module
  inner class DaggerModule {
    // Hands the screen's data to the dashboard views
    internal fun providesConversationData(): Data = data
  }

  override fun getDaggerModule(): Any = DaggerModule()
  override fun getMortarScopeName() = DashboardScreen::class.java.name

  /**
   * Any two DashboardScreen instances compare equal whatever their data holds, and hashCode agrees
   * by hashing only the class.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other != null && other::class.java == DashboardScreen::class.java
  }

  override fun hashCode() = DashboardScreen::class.java.hashCode()

  @Parcelize
  data class Data(
    var dashboardResult: DashboardResult,
    var upcomingEventResult: UpcomingEventResult,
    var nearbyEventResult: NearbyEventResult
  ) : Parcelable

  /**
   * Supplies default Data in which each result starts with null as its first constructor argument.
   */
  constructor() : this(
      Data(
          DashboardResult(null, false, true, null),
          UpcomingEventResult(null, false, false, true),
          NearbyEventResult(null, false, false, false, true, 0)
      )
  )
}
