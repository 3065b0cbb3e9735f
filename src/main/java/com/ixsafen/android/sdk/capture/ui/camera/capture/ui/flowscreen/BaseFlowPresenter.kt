/*
 * Decides whether a capture step holds a folded document with dedicated handling: folded driving
 * licences from FR or DE, or folded national identity cards from IT or ZA. The extension checks
 * the format first, then the type and country.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.utils.CountryCode

internal open class BaseFlowPresenter {

    /**
     * The && clauses bind tighter than ||. A null type or country gives false.
     */
    private fun isFoldedDocumentSupported(
        documentType: DocumentType?,
        countryCode: CountryCode?
    ) =
        DocumentType.DRIVING_LICENCE == documentType &&
                setOf(CountryCode.FR, CountryCode.DE).contains(countryCode) ||
                DocumentType.NATIONAL_IDENTITY_CARD == documentType &&
                setOf(CountryCode.IT, CountryCode.ZA).contains(countryCode)

    fun CaptureStepDataBundle.isFoldedDocumentSupported(): Boolean =
        documentFormat == DocumentFormat.FOLDED &&
                isFoldedDocumentSupported(documentType, countryCode)
}
