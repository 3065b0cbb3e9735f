/*
 * Shows a check-mark confirmation over the capture overlay for one flow step. onCreate reads the
 * step's config. onCreateView finds the overlay container and attaches the overlay. When the
 * overlay reports its metrics, the check-mark container is moved below the visible capture
 * rectangle and shown. onViewCreated shows or hides the step indicator. newInstance builds the
 * fragment from a step tag and a config.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView
import com.ixsafen.android.sdk.capture.utils.setDefaultAccessibilityFocus
import com.ixsafen.android.sdk.capture.utils.toGone
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.utils.vibrateForSuccess

internal class CaptureCheckFragment : BaseCaptureFragment() {

    override val layoutId: Int
        get() = R.layout.ixsafen_fragment_flow_capture_check

    override lateinit var overlayContainer: FrameLayout
    /**
     * If getScreenConfig returns null in onCreate, this stays unset, and onCreateView throws when
     * it reads it.
     */
    private lateinit var screenConfig: ScreenConfig.Check

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the config is ready when attachOverlay needs it.
        getScreenConfig<ScreenConfig.Check>()?.let { screenConfig = it }
    }

    /**
     * The base onCreateView returns a nullable view. The !! turns a missing layout into an
     * immediate exception.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState)!!
        .apply {
            // This must be assigned before attachOverlay, which inflates into and adds to this
            // container.
            overlayContainer = findViewById(R.id.frameOverlayContainer)
            attachOverlay(screenConfig)
        }

    override fun onOverlayMetrics(overlayMetrics: OverlayMetrics) {
        val visibleCaptureRect = overlayMetrics.visibleCaptureRect
        val checkMarkContainer: RelativeLayout = requireView().findViewById(R.id.checkMarkContainer)
        // The margin is set before the container is made visible, so it appears at its final
        // position.
        setBottomContainerMargin(checkMarkContainer, visibleCaptureRect.bottom)
        requireView().findViewById<RelativeLayout>(R.id.checkMarkContainer).toVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flowProgress = screenConfig.flowProgress
        // With progress present, the indicator shows, for example, step 2 of 4; without it, the
        // indicator is gone.
        if (flowProgress != null) {
            requireView().findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator)
                .toVisible(false)
            requireView().findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator)
                .setStep(flowProgress.stepNumber, flowProgress.totalSteps)
        } else {
            requireView().findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).toGone(false)
        }
        // Gives accessibility focus to the check-mark background when the screen opens.
        requireView().findViewById<View>(R.id.checkMarkBg).setDefaultAccessibilityFocus()
    }

    /**
     * Callers invoke this to give haptic feedback for a successful capture.
     */
    fun vibrate() = requireContext().vibrateForSuccess()

    companion object {
        fun newInstance(stepTag: String, config: ScreenConfig.Check) =
            CaptureCheckFragment().apply { arguments = newBundle(stepTag, config) }
    }
}
