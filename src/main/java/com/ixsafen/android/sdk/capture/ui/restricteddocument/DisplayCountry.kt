package com.ixsafen.android.sdk.capture.ui.restricteddocument

import android.os.Parcelable
import com.ixsafen.android.sdk.capture.utils.CountryCode
import kotlinx.android.parcel.Parcelize

/**
 * A country code together with its display name.
 */
@Parcelize
class DisplayCountry private constructor(
    val countryCode: CountryCode
) : Parcelable {

    /** Returns the display name of the country */
    val displayName: String
        get() = countryCode.displayName

    /**
     * With the constructor private, from() is the only way to build one. displayName is read from
     * countryCode on each access, not stored.
     */
    companion object {
        internal fun from(countryCode: CountryCode): DisplayCountry {
            return DisplayCountry(countryCode)
        }
    }
}
