/*
 * Builds the texts that name a document on screen by choosing, from the document type alone, the
 * string resource of its uppercase label. The when is an expression with no else branch, so it
 * lists every DocumentType constant, and a new type will not compile until it gets a label here.
 */
package com.ixsafen.android.sdk.capture.ui.model

import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.utils.CountryCode

/**
 * Picks the texts that name a document of a given type on screen.
 */
object DocumentUITextModelMapper {

    @Suppress("UNUSED_PARAMETER")
    fun toDocumentUIModel(
        documentType: DocumentType,
        documentFormat: DocumentFormat?,
        countryCode: CountryCode?,
        isBackSide: Boolean = false
    ): DocumentUITextModel = DocumentUITextModel(
        uppercaseLabel = when (documentType) {
            // Each type maps to its own resource, e.g. PASSPORT gives the passport label whatever
            // format, country or side is passed.
            DocumentType.PASSPORT -> R.string.ixsafen_doc_type_passport_uppercase
            DocumentType.DRIVING_LICENCE -> R.string.ixsafen_doc_type_driving_licence_uppercase
            DocumentType.NATIONAL_IDENTITY_CARD -> R.string.ixsafen_doc_type_national_identity_card_uppercase
            DocumentType.RESIDENCE_PERMIT -> R.string.ixsafen_doc_type_residence_permit_uppercase
            DocumentType.VISA -> R.string.ixsafen_doc_type_visa_uppercase
            DocumentType.WORK_PERMIT -> R.string.ixsafen_doc_type_work_permit_uppercase
            DocumentType.GENERIC -> R.string.ixsafen_doc_type_generic_uppercase
        }
    )
}
