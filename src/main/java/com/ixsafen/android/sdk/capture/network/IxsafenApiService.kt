/*
 * Sends document media to the ixsafen API and turns uploaded media ids into a document. The
 * Retrofit service is built once per instance from the token, base URL and pinned key hashes in
 * the config, and both calls turn an HTTP 401 into TokenExpiredException while passing other
 * errors through unchanged.
 */
package com.ixsafen.android.sdk.capture.network

import android.content.Context
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.document.DocumentMediaType
import com.ixsafen.android.sdk.capture.utils.ApiTokenUtil
import com.ixsafen.api.client.DocumentMediaRequestBuilder
import com.ixsafen.api.client.IxsafenFetcher
import com.ixsafen.api.client.IxsafenService
import com.ixsafen.api.client.data.DocSide
import com.ixsafen.api.client.data.DocumentCreateRequest
import com.ixsafen.api.client.data.DocumentCreateResponse
import com.ixsafen.api.client.data.DocumentMediaUploadResponse
import com.ixsafen.api.client.data.SdkUploadMetaData
import com.ixsafen.api.client.exception.TokenExpiredException
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.util.Locale

/**
 * The SDK's calls to the ixsafen API for document media, on the fetcher built from the SDK
 * config. A 401 answer is reported as an expired token.
 */
internal class IxsafenApiService(context: Context, config: IxsafenConfig) {

    /**
     * The token comes through ApiTokenUtil's validating getter, which runs here at construction; a
     * config without baseUrl uses DEFAULT_BASE_URL.
     */
    private val service: IxsafenService = IxsafenFetcher(
        ApiTokenUtil.getIxsafenTokenWithValidationFrom(context, config),
        config.baseUrl ?: DEFAULT_BASE_URL,
        config.apiCertificatePinningPKHashes
    ).service.create(IxsafenService::class.java)

    @Suppress("LongParameterList")
    fun uploadDocumentMedia(
        fileName: String,
        fileType: String,
        mediaType: DocumentMediaType,
        side: DocSide?,
        documentType: DocumentType?,
        body: ByteArray,
        metadata: SdkUploadMetaData?
    ): Single<DocumentMediaUploadResponse> {
        // Parts go in this order: metadata, media type, side, document type, then the file.
        val request = DocumentMediaRequestBuilder(SDK_SOURCE, SDK_VERSION)
        metadata?.let { request.addMetadata(it) }
        request.builder.addFormDataPart("media_type", mediaType.apiValue)
        // Enum names are lowercased with Locale.ROOT so the sent value does not change with the
        // device language; a null side or document type leaves that part out.
        side?.let { request.builder.addFormDataPart("side", it.name.lowercase(Locale.ROOT)) }
        documentType?.let { request.builder.addFormDataPart("type", it.name.lowercase(Locale.ROOT)) }
        // The part is typed from fileType; a string OkHttp cannot parse as a media type gives a
        // part with no content type.
        request.builder.addFormDataPart("file", fileName, body.toRequestBody(fileType.toMediaTypeOrNull()))
        return service.uploadDocumentMedia(request.builder.build()).onErrorResumeNext { Single.error(mapError(it)) }
    }

    /**
     * Null ids are dropped first: ["a", null] sends ["a"].
     */
    fun createDocument(mediaIds: List<String?>): Single<DocumentCreateResponse> =
        service.createDocument(DocumentCreateRequest(mediaIds.filterNotNull()))
            .onErrorResumeNext { Single.error(mapError(it)) }

    private fun mapError(throwable: Throwable): Throwable =
        if (throwable is HttpException && throwable.code() == HTTP_UNAUTHORIZED) {
            // Keeps the HTTP status message of the 401 answer.
            TokenExpiredException(throwable.message())
        } else {
            throwable
        }

    private companion object {
        const val DEFAULT_BASE_URL = "https://api.ixsafen.com/v2/"
        const val SDK_SOURCE = "android_sdk"
        const val SDK_VERSION = "1.0.0"
        const val HTTP_UNAUTHORIZED = 401
    }
}
