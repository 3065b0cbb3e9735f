/*
 * Carries the chosen location as a Parcelable screen argument and derives two strings from it
 * lazily on first read. bbox comes from prediction coordinates. latLng comes from rounded device
 * or prediction coordinates, or from a home location's stored value. Parcelize writes only the
 * constructor property, so both values are recomputed after unparceling.
 */
package com.fentevia.mobile.ui.search

import android.os.Parcelable

import com.fentevia.mobile.ui.view.places.AutoCompleteAndroidLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteHomeLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.ui.view.places.AutoCompleteTypedPredictionLocation
import com.fentevia.mobile.util.LocationUtils

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchLocationArguments(
    val autoCompleteLocation: AutoCompleteLocation
) : Parcelable {

    /**
     * Only the two prediction types carry a bounding box; device, home and plain text locations
     * give null.
     */
    val bbox: String? by lazy {
        if (autoCompleteLocation is AutoCompletePredictionLocation) {
            autoCompleteLocation.prediction.coordinates.bbox
        } else if (autoCompleteLocation is AutoCompleteTypedPredictionLocation) {
            autoCompleteLocation.prediction.coordinates.bbox
        } else {
            null
        }
    }

    /**
     * Device and prediction coordinates are each rounded with roundToPrecision before formatting.
     * A home location's stored latLng is returned unchanged, and any other type gives null.
     */
    val latLng: String? by lazy {
        if (autoCompleteLocation is AutoCompleteAndroidLocation) {
            LocationUtils.toLocationString(
                LocationUtils.roundToPrecision(autoCompleteLocation.location.latitude, 2.0),
                LocationUtils.roundToPrecision(autoCompleteLocation.location.longitude, 2.0))
        } else if (autoCompleteLocation is AutoCompletePredictionLocation) {
            LocationUtils.toLocationString(
                LocationUtils.roundToPrecision(autoCompleteLocation.prediction.coordinates.lat, 2.0),
                LocationUtils.roundToPrecision(autoCompleteLocation.prediction.coordinates.lng, 2.0))
        } else if (autoCompleteLocation is AutoCompleteTypedPredictionLocation) {
            LocationUtils.toLocationString(
                LocationUtils.roundToPrecision(autoCompleteLocation.prediction.coordinates.lat, 2.0),
                LocationUtils.roundToPrecision(autoCompleteLocation.prediction.coordinates.lng, 2.0))
        } else if (autoCompleteLocation is AutoCompleteHomeLocation) {
            autoCompleteLocation.latLng
        } else {
            null
        }
    }
}
