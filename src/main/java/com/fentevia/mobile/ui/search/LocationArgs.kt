package com.fentevia.mobile.ui.search

import android.os.Parcelable
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import kotlinx.parcelize.Parcelize

/**
 * The place a search screen (hosts, travelers, events) looks at; null until one is chosen. Search
 * screens compare equal by it, and their views read it through their screen's module.
 */
@Parcelize
data class LocationArgs(@JvmField var location: AutoCompleteLocation? = null) : Parcelable
