package com.ixsafen.android.sdk.capture.ui.camera.util

import android.content.Intent
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse

/**
 * The extras the capture screens are started with and finish with.
 */
internal object IntentHelper {

    private const val KEY_IXSAFEN_CONFIG = "ixsafen_config"
    private const val KEY_CAPTURE_STEP_DATA_BUNDLE = "capture_step_data_bundle"
    const val KEY_DOCUMENT_LIVENESS_RESPONSE = "document_liveness_response"

    @JvmStatic
    fun putIxsafenConfig(intent: Intent, ixsafenConfig: IxsafenConfig): Intent =
        intent.putExtra(KEY_IXSAFEN_CONFIG, ixsafenConfig)

    @JvmStatic
    fun getIxsafenConfig(intent: Intent): IxsafenConfig? =
        intent.getSerializableExtra(KEY_IXSAFEN_CONFIG) as? IxsafenConfig

    @JvmStatic
    fun putCaptureStepDataBundle(intent: Intent, captureStepDataBundle: CaptureStepDataBundle): Intent =
        intent.putExtra(KEY_CAPTURE_STEP_DATA_BUNDLE, captureStepDataBundle)

    /** Throws when the intent carries no capture step bundle. */
    @JvmStatic
    fun getDocumentDataBundle(intent: Intent): CaptureStepDataBundle =
        intent.getParcelableExtra(KEY_CAPTURE_STEP_DATA_BUNDLE)
            ?: throw IllegalArgumentException("The intent carries no capture step data bundle")

    /** The result of a document video session, for the intent the capture screen finishes with. */
    @JvmStatic
    fun toIntent(documentLivenessResponse: DocumentLivenessResponse): Intent =
        Intent().putExtra(KEY_DOCUMENT_LIVENESS_RESPONSE, documentLivenessResponse)
}
