/*
 * Uploads one capture session's document liveness files and creates a document from the resulting
 * media ids. The upload checks the directory for enough session files, then uploads each front,
 * back or video file it finds in parallel. As each upload succeeds, its media id is written into a
 * shared response object. The collected ids are then sent to document creation, and the filled
 * response object or a mapped error is reported to the listener on the UI scheduler.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.common.cryptography.Cryptography
import com.ixsafen.android.sdk.capture.document.DocumentMediaType
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.plusAssign
import com.ixsafen.api.client.data.DocSide
import com.ixsafen.api.client.data.DocumentCreateResponse
import com.ixsafen.api.client.data.DocumentMediaUploadResponse
import com.ixsafen.api.client.exception.TokenExpiredException

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.File

import javax.net.ssl.SSLPeerUnverifiedException

import retrofit2.HttpException

internal class DocumentLivenessService(
    private val apiService: IxsafenApiService,
    private val schedulersProvider: SchedulersProvider,
    private val cryptography: Cryptography
) {
    /**
     * Receives every outcome; with no listener set, results are silently dropped.
     */
    var fileUploadListener: FileUploadListener? = null

    /**
     * Holds all in-flight upload chains so that stop can cancel them together.
     */
    private val compositeRequestSubscription by lazy { CompositeDisposable() }

    /**
     * Clearing rather than disposing lets the same service start new uploads later.
     */
    fun stop() {
        compositeRequestSubscription.clear()
    }

    fun uploadDocLivenessFiles(capturedFilesDir: File, sessionId: String, documentType: DocumentType?) {
        // Counts any file whose name contains the session id, not only prefixed ones, so a front
        // image plus a video already passes the threshold of 2.
        if (findNumOfFilesInSession(capturedFilesDir, sessionId) < CAPTURED_FILES_NUM) {
            fileUploadListener?.onFilesNotFound()
            return
        }

        // Shared by the three doOnSuccess callbacks, which fill its fields before the completion
        // callback reads it.
        val documentLivenessResponse = DocumentLivenessResponse()

        // A failure in any single upload or in document creation fails the whole chain and reaches
        // the error handler.
        compositeRequestSubscription += binaryUploads(capturedFilesDir, sessionId, documentLivenessResponse, documentType)
            .flatMap {
                documentCreationTask(it)
            }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({
                onFilesUploadRequestCompleted(documentLivenessResponse)
            }, {
                onFilesUploadRequestFailed(it)
            })
    }

    private fun binaryUploads(
        capturedFilesDir: File,
        sessionId: String,
        documentLivenessResponse: DocumentLivenessResponse,
        documentType: DocumentType?
    ): Single<List<String?>> {
        // Zip waits for every upload and keeps source order, so the ids come out as front, back,
        // video for whichever files exist.
        return Single.zip(
            collectCapturedFiles(capturedFilesDir, sessionId, documentLivenessResponse, documentType)
        ) { it.toBinaryUploadList() }.map { uploadedDocumentResponse(it) }
    }

    /**
     * A missing file is skipped rather than failing, so the zip receives between zero and three
     * uploads.
     */
    private fun collectCapturedFiles(
        capturedFilesDir: File,
        sessionId: String,
        documentLivenessResponse: DocumentLivenessResponse,
        documentType: DocumentType?
    ): List<Single<DocumentMediaUploadResponse>> {
        val fileFront = findFileByPrefix(capturedFilesDir, "$FRONT$SEPARATOR", sessionId)
        val fileBack = findFileByPrefix(capturedFilesDir, "$BACK$SEPARATOR", sessionId)
        val fileVideo = findFileByPrefix(capturedFilesDir, "$VIDEO$SEPARATOR", sessionId)

        val singleList = mutableListOf<Single<DocumentMediaUploadResponse>>()

        // Each field is only set when its upload succeeds, so fields stay null for files that were
        // absent.
        fileFront?.let {
            singleList.add(
                binaryUploadRequest(it, IMAGE_TYPE, DocumentMediaType.DOCUMENT_PHOTO, DocSide.FRONT, documentType)
                    .doOnSuccess { documentLivenessResponse.frontSide = it.mediaId() }
            )
        }
        fileBack?.let {
            singleList.add(
                binaryUploadRequest(it, IMAGE_TYPE, DocumentMediaType.DOCUMENT_PHOTO, DocSide.BACK, documentType)
                    .doOnSuccess { documentLivenessResponse.backSide = it.mediaId() }
            )
        }
        fileVideo?.let {
            singleList.add(
                binaryUploadRequest(it, MP4_TYPE, DocumentMediaType.DOCUMENT_LIVENESS_VIDEO, null, documentType)
                    .doOnSuccess { documentLivenessResponse.video = it.mediaId() }
            )
        }
        return singleList
    }

    private fun binaryUploadRequest(
        file: File,
        type: String,
        mediaType: DocumentMediaType,
        side: DocSide?,
        documentType: DocumentType?
    ): Single<DocumentMediaUploadResponse> {
        // Deferring keeps file.readBytes from running until subscription, so the file is read on
        // the io scheduler instead of the calling thread.
        return Single.defer {
            apiService.uploadDocumentMedia(
                file.name,
                type,
                mediaType,
                side,
                documentType,
                body = file.readBytes(),
                metadata = null
            )
        }
    }

    /**
     * Ids may be null, and those nulls are still passed on to document creation.
     */
    private fun uploadedDocumentResponse(uploadedFiles: List<DocumentMediaUploadResponse>): List<String?> {
        return uploadedFiles.asSequence().map { it.mediaId() }.toList()
    }

    private fun documentCreationTask(uploadedFiles: List<String?>): Single<DocumentCreateResponse> {
        return apiService.createDocument(
            uploadedFiles
        )
    }

    private fun onFilesUploadRequestCompleted(documentLiveness: DocumentLivenessResponse) {
        fileUploadListener?.onFilesUploaded(documentLiveness)
    }

    /**
     * Maps known exception types to listener error types, with anything unrecognised reported as
     * Generic.
     */
    private fun onFilesUploadRequestFailed(throwable: Throwable) {
        val errorType = when (throwable) {
            is TokenExpiredException -> ErrorType.TokenExpired
            is SSLPeerUnverifiedException -> ErrorType.InvalidCertificate(throwable.localizedMessage)
            is HttpException -> ErrorType.Network
            else -> ErrorType.Generic
        }
        fileUploadListener?.onFileUploadFailed(errorType)
    }

    /**
     * Zip hands results over as an untyped array, so they are narrowed back to upload responses
     * here.
     */
    private fun Array<Any>.toBinaryUploadList() =
        this.filterIsInstance<DocumentMediaUploadResponse>()

    private fun findNumOfFilesInSession(capturedFilesDir: File, sessionId: String): Int =
        capturedFilesDir.listFiles { _, name ->
            name.contains(sessionId)
        }.size

    /**
     * The name must start with the prefix and contain the session id anywhere; if several match,
     * the first one listed wins.
     */
    private fun findFileByPrefix(captureFilesDir: File, prefix: String, sessionId: String): File? {
        return captureFilesDir.listFiles { _, name ->
            name.startsWith(prefix) && name.contains(sessionId)
        }.firstOrNull()
    }

    companion object {
        private const val CAPTURED_FILES_NUM = 2
        /**
         * Appending the separator keeps one prefix from matching a longer name that merely begins
         * with it.
         */
        private const val SEPARATOR = "_"
        private const val FRONT = "IXSAFEN_DL_IMG_1"
        private const val BACK = "IXSAFEN_DL_IMG_2"
        private const val VIDEO = "IXSAFEN_DL_VID"

        private const val IMAGE_TYPE = "image/*"
        private const val MP4_TYPE = "video/mp4"
    }
}
