package com.fentevia.mobile.ui.search

import android.os.Parcelable
import com.fentevia.mobile.R
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.util.PersistentScreen
import kotlinx.parcelize.Parcelize

/**
 * Place entry of the explore tab: typed place predictions, home and current location. Opening a
 * place replaces this screen by the explore or search screen for it.
 */
@Layout(R.layout.screen_location_entry)
@Parcelize
class LocationEntryScreen @JvmOverloads constructor(
  val args: LocationEntryPresenter.Args,
  val data: LocationEntryPresenter.Data = LocationEntryPresenter.Data(args.query)
) : PersistentScreen(), Blueprint, Parcelable {

  override fun getMortarScopeName(): String = javaClass.name

  override fun getDaggerModule(): Any = DaggerModule(this)

  @com.fentevia.mobile.dagger.Module(injects = [LocationEntryView::class])
  class DaggerModule(val screen: LocationEntryScreen) {
    @com.fentevia.mobile.dagger.Provides fun provideArgs(): LocationEntryPresenter.Args = screen.args

    @com.fentevia.mobile.dagger.Provides fun provideData(): LocationEntryPresenter.Data = screen.data
  }
}
