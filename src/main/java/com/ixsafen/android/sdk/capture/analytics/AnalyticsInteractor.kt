/*
 * Declares the analytics calls the SDK's screens and flow make; an implementation decides where
 * the events go. Several methods default isScreenVisible to true, so a caller reporting a shown
 * screen can leave it out.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.capture.upload.UploadErrorType
import com.ixsafen.api.client.data.DocSide

/**
 * Reports the user's way through the SDK flow: screens shown, permission prompts and the flow's
 * start and end.
 */
interface AnalyticsInteractor {
    fun identifyUser()
    /**
     * granted is nullable, so a call can report a prompt without an outcome.
     */
    fun trackCameraPermission(request: Boolean, granted: Boolean?)
    fun trackChallenge(step: Int, type: String)
    fun trackCountrySelection(isScreenVisible: Boolean = true)
    /**
     * docSide may be null. isDocumentSide and isSingleDocument are passed as separate flags next
     * to documentType.
     */
    fun trackDocumentCapture(isScreenVisible: Boolean, isDocumentSide: Boolean, isSingleDocument: Boolean, documentType: DocumentType, docSide: DocSide?)
    fun trackDocumentCaptureError(isScreenVisible: Boolean, errorType: UploadErrorType)
    fun trackDocumentTypeSelection(isScreenVisible: Boolean = true)
    fun trackFaceCapture(isScreenVisible: Boolean, isSelective: Boolean, isSingleDocument: Boolean, captureType: CaptureType)
    fun trackFaceCaptureError(isScreenVisible: Boolean, captureType: CaptureType, errorType: UploadErrorType)
    /**
     * isScreenVisible has a default but comes before captureType, so a Kotlin caller that omits it
     * must pass captureType by name.
     */
    fun trackFaceIntro(isScreenVisible: Boolean = true, captureType: CaptureType)
    fun trackFinalScreen(isScreenVisible: Boolean = true)
    fun trackFlowCancellation()
    fun trackFlowCompletion()
    fun trackFlowError()
    fun trackFlowStart()
    fun trackUploadingScreen(captureType: CaptureType)
    fun trackWelcome(isScreenVisible: Boolean = true)
}
