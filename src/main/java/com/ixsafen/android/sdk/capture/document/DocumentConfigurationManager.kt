package com.ixsafen.android.sdk.capture.document

import com.ixsafen.android.sdk.capture.DocumentType

/**
 * What the SDK needs to know about a document type before capturing it.
 */
internal class DocumentConfigurationManager {

    /**
     * Whether the user has to pick the issuing country: every document but a passport, which
     * names its country itself.
     */
    fun countrySelectionNeeded(documentType: DocumentType): Boolean = documentType != DocumentType.PASSPORT
}
