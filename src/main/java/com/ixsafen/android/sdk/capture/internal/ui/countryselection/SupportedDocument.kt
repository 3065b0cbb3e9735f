package com.ixsafen.android.sdk.capture.internal.ui.countryselection

import com.ixsafen.android.sdk.capture.DocumentType

/**
 * One entry of the supported documents table (raw/ixsafen_supported_documents): a document type
 * accepted for a country.
 */
internal data class SupportedDocument(
    val countryCode: String,
    val documentType: DocumentType
)

/** The table as read from JSON: its entries under "data". */
internal data class SupportedDocumentResponse(
    val data: List<SupportedDocument>
)
