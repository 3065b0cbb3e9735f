package com.ixsafen.android.sdk.capture.document.supported.data.local

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument

/**
 * The documents the SDK can capture, per country, and the countries' names in their own
 * languages, keyed by country code.
 */
internal interface AllDocumentsLocalDataSource {
    fun allSupportedDocuments(): List<SupportedDocument>

    fun getSupportedCountriesNativeNames(): Map<String, String>
}
