package com.fentevia.mobile.ui.search

import android.os.Parcelable
import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.mobile.R
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.flow.ScreenResultListener
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.util.Consumable
import com.fentevia.mobile.util.PersistentScreen
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The explore tab (bottom navigation): hosts, travelers and events around a place. A place picked
 * on the location entry screen comes back as a prediction that ExplorePresenter consumes once.
 */
@Layout(R.layout.screen_explore)
@Parcelize
class ExploreScreen(val args: Args, var prediction: Prediction? = null) : PersistentScreen(),
  Blueprint, ScreenResultListener, Parcelable {

  /**
   * Opened from the location entry screen: with no location it resolves the current position,
   * otherwise it shows the chosen place.
   */
  constructor(location: AutoCompleteLocation?, forceExploreMode: Boolean) :
    this(Args(location == null), (location as? AutoCompletePredictionLocation)?.prediction)

  @IgnoredOnParcel
  val backResult: Consumable<Prediction> = Consumable(prediction)

  override fun onScreenResult(result: Any?) {
    if (result is AutoCompletePredictionLocation) {
      prediction = result.prediction
      backResult.value = result.prediction
    }
  }

  override fun getMortarScopeName(): String = javaClass.name

  override fun getDaggerModule(): Any = DaggerModule(this)

  @Parcelize
  data class Args(val onOnlyResolveCurrentLocation: Boolean) : Parcelable

  @com.fentevia.mobile.dagger.Module(injects = [ExploreView::class, com.fentevia.mobile.ui.CsBottomNavigationView::class])
  class DaggerModule(val screen: ExploreScreen) {
    @com.fentevia.mobile.dagger.Provides fun provideArgs(): Args = screen.args

    @com.fentevia.mobile.dagger.Provides fun provideBackResult(): Consumable<Prediction> = screen.backResult
  }
}
