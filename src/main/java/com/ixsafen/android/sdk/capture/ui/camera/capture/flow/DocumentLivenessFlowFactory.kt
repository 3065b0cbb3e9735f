/*
 * Builds the ordered list of screens for a document video-capture flow, picking one of two fixed
 * sequences by the document type held in the shared data bundle. Each step pairs a theme, a string
 * tag, camera requirements and a screen configuration with one of the injected listeners, which
 * receive the user's actions on that screen. Every step's screen configuration gets the same data
 * bundle, and every video step's requirements use one shared video configuration. The preview step
 * copies recordedVideoURI when the list is built, so that property must be set before getFlowSteps
 * is called.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.ThemeStyle
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ProgressStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ResultStepActionListener

/**
 * Holds the listeners for the flow; the same capture listener and overlay listener serve every
 * capture step, and check steps get no listener. recordedVideoURI is read only while a list is
 * being built, so assigning it later does not change lists already returned, and getFlowSteps must
 * be called again to pick up the new value.
 */
internal class DocumentLivenessFlowFactory(
    private val dataBundle: CaptureStepDataBundle,
    var recordedVideoURI: String,
    private val captureStepActionListener: CaptureStepActionListener,
    private val infoActionListener: InfoStepActionListener,
    private val captureInfoStepActionListener: CaptureInfoStepActionListener,
    private val overlayDrawnListener: OverlayView.Listener,
    private val resultStepActionListener: ResultStepActionListener,
    private val progressStepActionListener: ProgressStepActionListener
) {

    /**
     * Returns a newly built list on every call, so callers may keep or change their copy without
     * touching later results.
     */
    fun getFlowSteps(): List<FlowStep> {
        return when (dataBundle.documentType) {
            // Only PASSPORT gets the six-step passport sequence; every other document type,
            // including any added later, falls to the seven-step card sequence.
            DocumentType.PASSPORT -> passportFlowSteps()
            else ->cardIdFlowSteps()
        }
    }

    /**
     * Created on the first list build and then reused, so both sequences and repeated calls share
     * one VideoCaptureConfig instance; the torch mode is set separately in each step's
     * requirements.
     */
    private val videoConfig: VideoCaptureConfig by lazy { VideoCaptureConfig() }

    /**
     * Card sequence with two recorded sides: an intro screen with an automatic overlay and
     * alternative texts for folded documents, a first capture, a check, a second capture, a second
     * check, then a confirmation screen and a video preview. The first capture auto-captures
     * through CaptureOnEdgeDetected with 3000L, and the second delays its action button by 3000
     * ms. The first capture and its check show progress 1 of 2, and the second capture and its
     * check show 2 of 2. The torch goes OFF for the intro, AUTO for the first capture and its
     * check, ON for the second capture, and OFF again at the stop check. The last two screens are
     * light-themed, require no camera and slide in from the right.
     */
    private fun cardIdFlowSteps() = arrayListOf(
        FlowStep.CaptureInfo(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "FLOW_INFO_SCREEN_TAG",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.OFF),
            screenConfig = ScreenConfig.CaptureInfo(
                mainStringResId = R.string.ixsafen_doc_video_capture_header,
                mainAlternativeStringResId = R.string.ixsafen_doc_capture_header_folded_doc_front,
                secondaryAlternativeStringResId = R.string.ixsafen_doc_capture_detail_folded_doc_front,
                buttonStringResId = R.string.ixsafen_video_capture_button_primary_start,
                documentOverlay = DocumentOverlay.Auto,
                metaData = dataBundle
            ),
            actionListener = captureInfoStepActionListener
        ),
        FlowStep.Capture(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "VIDEO_CAPTURE_START_SCREEN",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.AUTO),
            screenConfig = ScreenConfig.Capture(
                mainStringResId = R.string.ixsafen_doc_video_capture_header_step1,
                buttonStringResId = R.string.ixsafen_doc_video_capture_button_primary_fallback,
                autoCaptureMode = AutoCaptureMode.CaptureOnEdgeDetected(3000L),
                flowProgress = FlowProgress(1, 2),
                metaData = dataBundle
            ),
            actionListener = captureStepActionListener,
            overlayDrawnListener = overlayDrawnListener
        ),
        FlowStep.Check(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "VIDEO_STARTED_CHECK",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.AUTO),
            screenConfig = ScreenConfig.Check(flowProgress = FlowProgress(1, 2), metaData = dataBundle)
        ),
        FlowStep.Capture(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "VIDEO_CAPTURE_BACK_SCREEN_TAG",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.ON),
            screenConfig = ScreenConfig.Capture(
                mainStringResId = R.string.ixsafen_doc_video_capture_header_step2,
                secondaryStringResId = R.string.ixsafen_doc_video_capture_detail_step2,
                mainAlternativeStringResId = R.string.ixsafen_doc_video_capture_header_paper_doc_step2,
                secondaryAlternativeStringResId = R.string.ixsafen_doc_video_capture_detail_step2,
                buttonStringResId = R.string.ixsafen_doc_video_capture_button_primary_fallback_end,
                flowProgress = FlowProgress(2, 2),
                actionButtonDisplayDelayMs = 3000L,
                metaData = dataBundle
            ),
            actionListener = captureStepActionListener,
            overlayDrawnListener = overlayDrawnListener
        ),
        FlowStep.Check(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "VIDEO_STOP_CHECK_TAG",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.OFF),
            screenConfig = ScreenConfig.Check(flowProgress = FlowProgress(2, 2), metaData = dataBundle)
        ),
        FlowStep.Info(
            viewThemeStyle = ThemeStyle.LIGHT,
            screenTag = "VIDEO_CAPTURED_CONFIRMATION_TAG",
            titleRes = R.string.ixsafen_welcome_title,
            enterAnimationRes = R.anim.ixsafen_slide_in_right,
            exitAnimationRes = R.anim.ixsafen_slide_out_left,
            requirements = CameraRequirements.None(),
            screenConfig = ScreenConfig.Info(
                infoStringResId = R.string.ixsafen_video_confirmation_body,
                iconResId = R.drawable.ixsafen_ic_video_white,
                confirmButtonResId = R.string.ixsafen_video_confirmation_button_primary,
                discardButtonResId = R.string.ixsafen_doc_video_confirmation_button_secondary,
                metaData = dataBundle
            ),
            actionListener = infoActionListener
        ),
        FlowStep.Result(
            viewThemeStyle = ThemeStyle.LIGHT,
            screenTag = "VIDEO_PREVIEW_TAG",
            titleRes = R.string.ixsafen_welcome_title,
            enterAnimationRes = R.anim.ixsafen_slide_in_right,
            exitAnimationRes = R.anim.ixsafen_slide_out_left,
            requirements = CameraRequirements.None(),
            screenConfig = ScreenConfig.Result(
                confirmButtonResId = R.string.ixsafen_video_confirmation_button_primary,
                dismissButtonResId = R.string.ixsafen_video_confirmation_button_secondary,
                mediaUri = recordedVideoURI,
                mediaType = MediaType.VIDEO,
                metaData = dataBundle
            ),
            actionListener = resultStepActionListener
        )
    )

    /**
     * Passport sequence with a single recorded side. The intro uses a hardcoded passport overlay
     * drawable instead of the automatic one and has no alternative texts. After the first capture,
     * a Progress screen configured with 6000 takes the place of the card flow's second capture and
     * first check. None of these steps carries a FlowProgress. The stop check turns the torch OFF,
     * and the confirmation and preview screens match the card sequence.
     */
    private fun passportFlowSteps() = arrayListOf(
        FlowStep.CaptureInfo(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "FLOW_INFO_SCREEN_TAG",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.OFF),
            screenConfig = ScreenConfig.CaptureInfo(
                mainStringResId = R.string.ixsafen_doc_video_capture_header_passport,
                documentOverlay = DocumentOverlay.Hardcoded(R.drawable.ixsafen_passport_overlay),
                buttonStringResId = R.string.ixsafen_video_capture_button_primary_start,
                metaData = dataBundle
            ),
            actionListener = captureInfoStepActionListener
        ),
        FlowStep.Capture(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "VIDEO_CAPTURE_START_SCREEN",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.AUTO),
            screenConfig = ScreenConfig.Capture(
                mainStringResId = R.string.ixsafen_doc_video_capture_header_step1,
                buttonStringResId = R.string.ixsafen_doc_video_capture_button_primary_fallback,
                autoCaptureMode = AutoCaptureMode.CaptureOnEdgeDetected(3000L),
                metaData = dataBundle
            ),
            actionListener = captureStepActionListener,
            overlayDrawnListener = overlayDrawnListener
        ),
        FlowStep.Progress(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "VIDEO_ONE_SIDED_DOC_PROGRESS_TAG",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.AUTO),
            screenConfig = ScreenConfig.Progress(
                R.string.ixsafen_doc_video_capture_header_passport_progress,
                6000,
                dataBundle
            ),
            actionListener = progressStepActionListener
        ),
        FlowStep.Check(
            viewThemeStyle = ThemeStyle.DARK,
            screenTag = "VIDEO_STOP_CHECK_TAG",
            requirements = CameraRequirements.VideoCapture(videoConfig, TorchMode.OFF),
            screenConfig = ScreenConfig.Check(metaData = dataBundle)
        ),
        FlowStep.Info(
            viewThemeStyle = ThemeStyle.LIGHT,
            screenTag = "VIDEO_CAPTURED_CONFIRMATION_TAG",
            titleRes = R.string.ixsafen_welcome_title,
            enterAnimationRes = R.anim.ixsafen_slide_in_right,
            exitAnimationRes = R.anim.ixsafen_slide_out_left,
            requirements = CameraRequirements.None(),
            screenConfig = ScreenConfig.Info(
                infoStringResId = R.string.ixsafen_video_confirmation_body,
                iconResId = R.drawable.ixsafen_ic_video_white,
                confirmButtonResId = R.string.ixsafen_video_confirmation_button_primary,
                discardButtonResId = R.string.ixsafen_doc_video_confirmation_button_secondary,
                metaData = dataBundle
            ),
            actionListener = infoActionListener
        ),
        FlowStep.Result(
            viewThemeStyle = ThemeStyle.LIGHT,
            screenTag = "VIDEO_PREVIEW_TAG",
            titleRes = R.string.ixsafen_welcome_title,
            enterAnimationRes = R.anim.ixsafen_slide_in_right,
            exitAnimationRes = R.anim.ixsafen_slide_out_left,
            requirements = CameraRequirements.None(),
            screenConfig = ScreenConfig.Result(
                confirmButtonResId = R.string.ixsafen_video_confirmation_button_primary,
                dismissButtonResId = R.string.ixsafen_video_confirmation_button_secondary,
                mediaUri = recordedVideoURI,
                mediaType = MediaType.VIDEO,
                metaData = dataBundle
            ),
            actionListener = resultStepActionListener
        )
    )
}
