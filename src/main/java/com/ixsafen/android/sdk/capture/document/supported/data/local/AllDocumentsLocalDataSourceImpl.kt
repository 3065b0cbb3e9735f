/*
 * Loads two bundled JSON resources through the resource reader: the supported-documents list and a
 * country-code-to-native-name map. Gson parses each one, and the result is cached in a field so
 * later calls return it without reading again. Emptiness is the "not loaded" signal, so a resource
 * that parses to an empty result is read again on every call.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentResponse
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.utils.RawResourceReader
import java.lang.reflect.Type

@InternalIxsafenApi
internal open class AllDocumentsLocalDataSourceImpl(
        private val resourceReader: RawResourceReader,
        private val gson: Gson
) : AllDocumentsLocalDataSource {
    private companion object {
        @Deprecated("Document types that are filtered out of the supported documents")
        val NOT_SUPPORTED_DOCUMENTS = listOf(
            DocumentType.VISA,
            DocumentType.WORK_PERMIT
        )
    }

    /**
     * Stays empty if filtering removes every entry, in which case allSupportedDocuments parses the
     * resource again on each call.
     */
    private var supportedDocuments: List<SupportedDocument> = emptyList()
    private var countryCodeNativeNameMap: Map<String, String> = emptyMap()

    private fun isSupportedDocument(document: SupportedDocument) = document.documentType !in NOT_SUPPORTED_DOCUMENTS

    override fun allSupportedDocuments(): List<SupportedDocument> = if (supportedDocuments.isNotEmpty()) {
        supportedDocuments
    } else {
        // Parses the whole response, then drops entries whose type is in NOT_SUPPORTED_DOCUMENTS;
        // for example, a resource listing one passport and one visa yields just the passport.
        supportedDocuments = gson.fromJson(
            resourceReader.read(R.raw.ixsafen_supported_documents),
            SupportedDocumentResponse::class.java
        ).data.filter { isSupportedDocument(it) }

        supportedDocuments
    }

    override fun getSupportedCountriesNativeNames(): Map<String, String> {
        if (countryCodeNativeNameMap.isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which a
            // plain class literal would lose to erasure.
            val mapType: Type = object : TypeToken<Map<String, String>?>() {}.type
            countryCodeNativeNameMap = gson.fromJson(
                resourceReader.read(R.raw.ixsafen_country_code_native_name_map),
                mapType
            )
        }
        return countryCodeNativeNameMap
    }
}
