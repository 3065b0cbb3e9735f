/*
 * Turns a launching intent into a document liveness flow by reading the capture data bundle from
 * it and requiring that the bundle carries a capture variant.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.content.Intent

import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlow
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper

internal class FlowFinderImpl(
    private val captureFlow: CaptureFlow,
    private val livenessService: DocumentLivenessService,
    private val onFlowEndAction: (Int, Intent?) -> Unit
) : FlowFinder {

    override fun findFlow(intent: Intent): BaseFlow {
        val dataBundle: CaptureStepDataBundle = IntentHelper.getDocumentDataBundle(intent)

        // A bundle without a variant throws IllegalStateException before any flow is built; any
        // other bundle always yields a DocumentLivenessFlow wired to the shared end action.
        if (dataBundle.captureVariant == null) {
            throw IllegalStateException("capture variant must passed to FlowFinder")
        }

        return DocumentLivenessFlow(captureFlow, dataBundle, livenessService, onFlowEndAction)
    }
}
