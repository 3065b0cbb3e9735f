/*
 * Holds a geo-IP reply that Gson fills from its JSON "countryCode" field.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection

import com.google.gson.annotations.SerializedName

class GeoIpResponse(
    @SerializedName("countryCode")
    val countryCode: String
)
