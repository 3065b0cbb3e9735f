/*
 * Adds a black Mapbox logo drawable item to the end of a location list, changing the list passed
 * in and returning that same list.
 */
package com.fentevia.mobile.ui.setup

import com.fentevia.mobile.ui.view.places.AutoCompleteDrawable
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.ui.theme.R

internal val MapboxLogoAppender:
        (autoCompleteLocations: MutableList<AutoCompleteLocation>) -> List<AutoCompleteLocation> =
    { autoCompleteLocations ->
        if (autoCompleteLocations.size != 0) {
            // An empty list is left unchanged, so the logo never appears without any results.
            autoCompleteLocations.add(
                AutoCompleteDrawable(
                    R.drawable.mapbox_logo_black, false
                )
            )
        }
        autoCompleteLocations
    }
