/*
 * Wraps a place prediction with a search category so an autocomplete entry can show a
 * category-specific label and travel in a Parcel. The base class gets the prediction's name, which
 * getDisplayName shows either as is or inside a category string.
 */
package com.fentevia.mobile.ui.view.places

import android.content.Context
import android.os.Parcelable
import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.mobile.R
import kotlinx.parcelize.Parcelize

@Parcelize
class AutoCompleteTypedPredictionLocation(
    val prediction: Prediction,
    val type: Type = Type.EXPLORE
) : AutoCompleteLocation(prediction.name), Parcelable {

    /**
     * EXPLORE shows the bare name, and every other type inserts the name into its own string
     * resource.
     */
    override fun getDisplayName(context: Context) = when (type) {
        Type.EXPLORE -> name
        Type.HOSTS -> context.getString(R.string.location_entry_hosts, name)
        Type.TRAVELERS -> context.getString(R.string.location_entry_travelers, name)
        Type.EVENTS -> context.getString(R.string.location_entry_events, name)
    }

    /**
     * The same prediction under two different types counts as two distinct entries, and hashCode
     * mixes in the same parts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AutoCompleteTypedPredictionLocation

        if (prediction != other.prediction) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + prediction.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
