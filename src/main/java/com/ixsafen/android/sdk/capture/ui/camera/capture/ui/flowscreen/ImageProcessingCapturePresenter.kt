package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle

/** Base of the presenters of capture screens that check camera frames. */
internal open class ImageProcessingCapturePresenter : BaseFlowPresenter() {

    /** Whether the step captures a folded document that has its own layout. */
    @JvmName("isFoldedDocumentSupportedFor")
    fun isFoldedDocumentSupported(captureStepDataBundle: CaptureStepDataBundle): Boolean =
        captureStepDataBundle.isFoldedDocumentSupported()
}
