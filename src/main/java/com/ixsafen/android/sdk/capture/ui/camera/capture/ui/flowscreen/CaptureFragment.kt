/*
 * Runs one document-capture step screen. onCreate reads the capture config, onCreateView attaches
 * the overlay and hands this view to the presenter, and onViewCreated sets up texts, bubble and
 * button. Camera frames of type DocumentDetectionFrame go into the presenter's native detector
 * stream, and processing results show or hide a glare bubble. Overlay metrics then size the edge
 * frame, bottom info container and bubble offsets around the visible capture rectangle. Capture
 * requests, from the button or from the presenter through captureCurrentFrame, reach a weakly held
 * listener along with the step id stored in the arguments.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectionResults
import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectorFrame
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.capture.ui.camera.CameraFrame
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.camera.util.ValidationBubblesOffsetDelegate
import com.ixsafen.android.sdk.capture.ui.widget.Button
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView
import com.ixsafen.android.sdk.capture.utils.setDefaultAccessibilityFocus
import com.ixsafen.android.sdk.capture.utils.toGone
import com.ixsafen.android.sdk.capture.utils.toInvisible
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble.Content
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble.FocusType
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble.VisibilityCommand
import java.lang.ref.WeakReference

internal class CaptureFragment : BaseCaptureFragment(),
    CaptureFragmentPresenter.View,
    BaseFlow.CameraFrameListener {

    private lateinit var overlayContainerView: FrameLayout
    /**
     * Held weakly, so this fragment does not keep the listener alive, and cleared in onDestroy.
     * Until setCaptureActionListener runs, or once the listener is collected, capture requests are
     * silently dropped.
     */
    private var captureActionListener: WeakReference<CaptureStepActionListener>? = null
    internal lateinit var presenter: CaptureFragmentPresenter
    private lateinit var screenConfig: ScreenConfig.Capture
    /**
     * Stays true if no capture config is found. When false, the bubble is gone and showInfoBubble
     * and hideInfoBubble do nothing.
     */
    private var infoBubbleSupport = true
    private var actionButtonDisplayDelay: Long = 0
    /**
     * Created in onViewCreated, so onOverlayMetrics must not arrive before the view exists.
     */
    private lateinit var bubblesOffsetDelegate: ValidationBubblesOffsetDelegate
    private var overlayDrawnLayoutListener: WeakReference<OverlayView.Listener>? = null

    override val layoutId get() = R.layout.ixsafen_fragment_flow_capture

    override val overlayContainer: FrameLayout get() = overlayContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills presenter, so it must run before the lifecycle observers below are
        // added.
        SdkController.getInstance().getSdkComponent().inject(this)

        lifecycle.addObserver(presenter)
        lifecycle.addObserver(presenter.autocaptureHelper)

        (getScreenConfig() as ScreenConfig.Capture?)?.let {
            screenConfig = it
            infoBubbleSupport = it.infoBubbleSupport
            actionButtonDisplayDelay = it.actionButtonDisplayDelayMs
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates layoutId, and the non-null assertion relies on it returning that
        // view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        with(view) {
            overlayContainerView = findViewById(R.id.frameOverlayContainer)
        }
        // The overlay goes into overlayContainer, so overlayContainerView must be looked up first.
        attachOverlay(screenConfig)
        presenter.setup(this, screenConfig.autoCaptureMode, screenConfig.metaData, actionButtonDisplayDelay)

        return view
    }

    override fun onDestroy() {
        captureActionListener?.clear()
        overlayDrawnLayoutListener?.clear()
        super.onDestroy()
    }

    override fun onImageProcessingResult(result: DocumentProcessingResults) {
        val glareRanOnImage = result.glareResults.wasExecuted
        // A barcode check counts as run only when edges were also found on the image.
        val barcodeRanOnImage =
            result.barcodeResults.wasExecuted && result.edgeDetectionResults.hasAny()
        val hasGlare = result.glareResults.hasGlare
        val hasBarcode = result.barcodeResults.hasBarcode

        // Glare seen: the bubble shows the glare message. Barcode ran but found none, without
        // glare: the bubble is neither shown nor hidden and keeps its current state. Any other
        // result hides it.
        if (glareRanOnImage && hasGlare || barcodeRanOnImage && !hasBarcode) {
            if (hasGlare) {
                showInfoBubble(
                    Content.Info(R.string.ixsafen_doc_capture_alert_glare_title, R.string.ixsafen_doc_capture_alert_glare_detail)
                )
            }
        } else {
            hideInfoBubble()
        }
    }

    override fun onOverlayMetrics(metrics: OverlayMetrics) {
        // The external listener gets the metrics before the local views are laid out around
        // visibleCaptureRect.
        overlayDrawnLayoutListener?.get()?.onOverlayMetrics(metrics)
        updateInfoContainerMargin(metrics.visibleCaptureRect)
        updateEdgeDetectionViewPosition(metrics.visibleCaptureRect)
        // The bottom container is revealed only once the capture rectangle is known, so it never
        // appears at an unmeasured position.
        requireView().findViewById<LinearLayout>(R.id.bottomInfoContainer).toVisible(smooth = false)
        bubblesOffsetDelegate.onCaptureRegionSet(metrics.visibleCaptureRect)
    }

    private fun updateInfoContainerMargin(rect: RectF) {
        val bottomContainer = requireView().findViewById<LinearLayout>(R.id.bottomInfoContainer)
        // The container is positioned from the rectangle's bottom edge, placing it below the
        // visible capture area.
        setBottomContainerMargin(bottomContainer, rect.bottom)
    }

    override fun onNewCameraFrame(cameraFrame: CameraFrame) {
        // Other frame types are ignored. Only detection frames feed the detector stream.
        if (cameraFrame is DocumentDetectionFrame) {
            presenter.nativeDetector.frameData.onNext(cameraFrame)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val validationBubblesId = R.id.infoMessageBubble
        val validationBubbles = listOf(validationBubblesId)
        // Offsets only the single info bubble. It is bound to the view lifecycle, so it is
        // recreated with the view.
        bubblesOffsetDelegate = ValidationBubblesOffsetDelegate(view, validationBubbles, CaptureType.DOCUMENT)
        viewLifecycleOwner.lifecycle.addObserver(bubblesOffsetDelegate)

        // The button stays invisible until the presenter calls showCaptureActionButton, which it
        // may delay by actionButtonDisplayDelay.
        view.findViewById<Button>(R.id.btnCaptureAction).toInvisible(smooth = false)
        view.findViewById<TextView>(R.id.secondaryText).toInvisible(smooth = false)

        // Gone takes the bubble out of layout entirely, while invisible keeps its space so it can
        // appear later without shifting views.
        if (!infoBubbleSupport) {
            view.findViewById<CaptureValidationBubble>(validationBubblesId).toGone(smooth = false)
        } else {
            view.findViewById<CaptureValidationBubble>(validationBubblesId).toInvisible(smooth = false)
        }

        view.findViewById<TextView>(R.id.mainText).setText(presenter.getMainTextResId(screenConfig))

        val secondaryTextId = presenter.getSecondaryTextResId(screenConfig)
        val secondaryTextView = view.findViewById<TextView>(R.id.secondaryText)

        // With no secondary text resource, the view collapses instead of showing an empty line.
        if (secondaryTextId != null) {
            secondaryTextView.setText(secondaryTextId)
            secondaryTextView.toVisible(smooth = false)
        } else {
            secondaryTextView.toGone(smooth = false)
        }

        view.findViewById<Button>(R.id.btnCaptureAction).text = getString(screenConfig.buttonStringResId)
        view.findViewById<Button>(R.id.btnCaptureAction).setOnClickListener {
            // Needs a string under KEY_FLOW_STEP_ID in the arguments; otherwise the assertion
            // throws on click.
            captureActionListener?.get()?.onCaptureStepAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
        }

        // The step indicator appears only when the config carries flow progress; otherwise it is
        // gone.
        screenConfig.flowProgress?.let {
            view.findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).toVisible(smooth = false)
            view.findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).setStep(it.stepNumber, it.totalSteps)
        } ?: view.findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).toGone(smooth = false)

        // Looked up as nullable, so a layout without the edge frame skips the initial
        // accessibility focus.
        view.findViewById<EdgeDetectorFrame?>(R.id.edgeDetectionFrame)?.setDefaultAccessibilityFocus()
    }

    internal fun setCaptureActionListener(captureActionListener: CaptureStepActionListener) {
        this.captureActionListener = WeakReference(captureActionListener)
    }

    internal fun setOverlayDrawnLayoutListener(listener: OverlayView.Listener) {
        overlayDrawnLayoutListener = WeakReference(listener)
    }

    private fun updateEdgeDetectionViewPosition(captureRect: RectF) {
        // The frame extends one stroke width beyond the rectangle on each side, so its border sits
        // outside the capture area. Example: rect 40,100,340,500 with stroke 4 gives size 308×408
        // and margins left 36, top 96, right 36, bottom 0.
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.ixsafen_capture_frame_stroke_width)

        requireView().findViewById<EdgeDetectorFrame>(R.id.edgeDetectionFrame).run {
            layoutParams = RelativeLayout.LayoutParams(
                (captureRect.right - captureRect.left).toInt() + strokeWidth * 2,
                (captureRect.bottom - captureRect.top).toInt() + strokeWidth * 2
            ).apply {
                setMargins(
                    captureRect.left.toInt() - strokeWidth,
                    captureRect.top.toInt() - strokeWidth,
                    captureRect.left.toInt() - strokeWidth,
                    0
                )
            }
            toVisible()
        }
    }

    override fun captureCurrentFrame() {
        // Follows the same path as the button click, so automatic and manual capture report the
        // same step id.
        captureActionListener?.get()?.onCaptureStepAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
    }

    override fun clearEdges() {
        // Updating with empty results clears any edges drawn so far.
        requireView().findViewById<EdgeDetectorFrame>(R.id.edgeDetectionFrame)
            .update(EdgeDetectionResults())
    }

    override fun showCaptureActionButton() {
        requireView().findViewById<Button>(R.id.btnCaptureAction).toVisible()
        // Posting defers the focus change until the button has become visible and been laid out.
        requireView().findViewById<Button>(R.id.btnCaptureAction).post {
            // Move accessibility focus to the now visible button
            requireView().findViewById<Button>(R.id.btnCaptureAction).setDefaultAccessibilityFocus()
        }
    }

    private fun showInfoBubble(content: Content) {
        if (!infoBubbleSupport) {
            return
        }

        requireView().findViewById<CaptureValidationBubble>(R.id.infoMessageBubble).run {
            setContent(content)
            setVisibilityCommand(VisibilityCommand.Visible(FocusType.AnnounceContent()))
        }
    }

    private fun hideInfoBubble() {
        if (!infoBubbleSupport) {
            return
        }

        requireView().findViewById<CaptureValidationBubble>(R.id.infoMessageBubble).run {
            setVisibilityCommand(VisibilityCommand.Invisible)
        }
    }

    companion object {
        /**
         * Stores the step tag and config in the arguments. These are later read back through
         * getScreenConfig() and the step id lookup.
         */
        fun newInstance(stepTag: String, config: ScreenConfig.Capture): CaptureFragment {
            return CaptureFragment().apply { arguments = newBundle(stepTag, config) }
        }
    }
}
