/*
 * Watches the signup location text and acts only on changes the user types. A stored location is
 * dropped when its name no longer matches the text, and any running city lookup is cancelled on
 * every such change. Once the text reaches the presenter's minimum length, a new lookup fetches
 * city predictions, maps each one to a location and delivers the list on the main thread to a
 * fresh presenter observer. Any nonempty text marks the location field invalid.
 */
package com.fentevia.mobile.ui.setup

import android.text.TextUtils

import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.util.TextChangeWatcher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class LocationTextWatcher(
    private val signupView: SignupView
) : TextChangeWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Skips text set by picking a suggestion, so a pick neither clears the stored location nor
        // starts another lookup.
        if (!signupView.binding.locationText.isPerformingCompletion) {
            val presenter = signupView.presenter
            val locationString = s.toString()
            val data = presenter.data
            // A typed text that no longer matches the picked location invalidates it
            if (data.location?.name != locationString) {
                data.location = null
            }
            // The old observer is dropped on every change, so results of an earlier query cannot
            // arrive after the text moved on.
            presenter.placesObserver?.dispose()
            presenter.placesObserver = null
            if (TextUtils.isEmpty(locationString)) {
                // Empty text clears the suggestions and starts no request.
                presenter.autoCompleteLocations = null
            } else {
                // If the minimum were 3, "Pa" would start nothing and "Par" would start a request.
                if (locationString.length >= presenter.autoCompleteMinInputSize) {
                    presenter.placesObserver?.dispose()
                    presenter.placesObserver = null
                    presenter.placesObserver = presenter.PlacesObserver()
                    // Cancels the earlier request's subscription before it is replaced.
                    presenter.placesSubscription?.dispose()
                    // Flattens the prediction list, maps each prediction to a location and
                    // collects them back into one list emitted once.
                    val observable = presenter.fenteviaServiceAPI.getCityPredictions(locationString)
                        .doOnSuccess { predictions -> Timber.d("City predictions: %d", predictions.size) }
                        .flatMapObservable { predictions -> Observable.fromIterable(predictions) }
                        .map(PredictionToLocation)
                        .toList()
                        .toObservable()
                        .map { locations -> locations.toList() }
                        .observeOn(AndroidSchedulers.mainThread())
                    presenter.placesSubscription = observable.subscribeWith(presenter.placesObserver!!)
                }
                // Runs for every nonempty text, including text shorter than the minimum, and does
                // nothing if the presenter has no view.
                val view = presenter.view as SignupView?
                if (view != null) {
                    view.binding.locationText.setLocationValid(false)
                }
            }
        }
    }
}
