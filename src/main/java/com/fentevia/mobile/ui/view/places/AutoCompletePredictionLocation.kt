/*
 * An autocomplete entry named after a place prediction that also keeps the prediction; equality
 * also needs equal predictions.
 */
package com.fentevia.mobile.ui.view.places

import android.os.Parcelable
import com.fentevia.api.cs.model.places.Prediction
import kotlinx.parcelize.Parcelize

@Parcelize
class AutoCompletePredictionLocation(
    val prediction: Prediction
) : AutoCompleteLocation(prediction.name), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AutoCompletePredictionLocation

        return prediction == other.prediction
    }

    /**
     * Mixes the name hash with the prediction hash, matching equals.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + prediction.hashCode()
}
