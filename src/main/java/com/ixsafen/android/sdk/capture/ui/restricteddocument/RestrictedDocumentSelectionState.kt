/*
 * Models the selection as one of three states, each later one carrying more data: no country, then
 * a country, then a chosen document.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.document.DocumentPages
import com.ixsafen.android.sdk.capture.utils.CountryCode

internal sealed interface RestrictedDocumentSelectionState {
    object NoCountrySelected : RestrictedDocumentSelectionState
    data class CountrySelected(val countryCode: CountryCode) : RestrictedDocumentSelectionState
    /**
     * Keeps the country code next to the document type; the generic title and pages may both be
     * null.
     */
    data class DocumentSelected(
        val countryCode: CountryCode,
        val documentType: DocumentType,
        val genericDocTitle: String?,
        val genericDocPages: DocumentPages?
    ) : RestrictedDocumentSelectionState
}
