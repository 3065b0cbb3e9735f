/*
 * Maps a Prediction to an AutoCompleteLocation by passing it to the AutoCompletePredictionLocation
 * constructor.
 */
package com.fentevia.mobile.ui.setup

import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation

internal val PredictionToLocation: (Prediction) -> AutoCompleteLocation =
    ::AutoCompletePredictionLocation
