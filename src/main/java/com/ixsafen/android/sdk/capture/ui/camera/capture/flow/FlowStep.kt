/*
 * Describes each screen kind of a capture flow and turns a step into the fragment that shows it.
 * The six subclasses each narrow screenConfig to the matching ScreenConfig subtype and carry the
 * listeners their screen reports to. getStepInstance creates the fragment with newInstance,
 * passing the step's tag and config, and then attaches those listeners. The when covers the sealed
 * class with no else branch, so a new subclass will not compile until it gets a branch there. Only
 * Info and Result pass a title and animations; the others keep the -1 title and null animations.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.ThemeStyle
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureCheckFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureProgressFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ProgressStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ResultStepActionListener

/**
 * One screen of a capture flow: its tag, what it needs from the camera, its theme, toolbar title
 * (-1 for the document's name) and animations, its screen config and who hears its actions.
 */
internal sealed class FlowStep(
    val themeStyle: ThemeStyle,
    val stepTag: String,
    val cameraRequirements: CameraRequirements,
    open val screenConfig: ScreenConfig,
    @StringRes val toolbarTitle: Int = -1,
    @AnimRes val animationIn: Int? = null,
    @AnimRes val animationOut: Int? = null
) {
    /**
     * Keeps the default title and animations; getStepInstance hands its listener to
     * CaptureInfoFragment through setInfoActionListener, so the info action, title and added data
     * reach the flow.
     */
    class CaptureInfo(
        viewThemeStyle: ThemeStyle,
        screenTag: String,
        requirements: CameraRequirements,
        override val screenConfig: ScreenConfig.CaptureInfo,
        val actionListener: CaptureInfoStepActionListener
    ) : FlowStep(viewThemeStyle, screenTag, requirements, screenConfig)

    /**
     * The only step with two listeners: actionListener hears the capture trigger, and
     * overlayDrawnListener is passed on as the fragment's overlay layout listener.
     */
    class Capture(
        viewThemeStyle: ThemeStyle,
        screenTag: String,
        requirements: CameraRequirements,
        override val screenConfig: ScreenConfig.Capture,
        val actionListener: CaptureStepActionListener,
        val overlayDrawnListener: OverlayView.Listener
    ) : FlowStep(viewThemeStyle, screenTag, requirements, screenConfig)

    /**
     * Carries no listener, so getStepInstance returns the CaptureCheckFragment without setting one
     * and the screen reports no actions back.
     */
    class Check(
        viewThemeStyle: ThemeStyle,
        screenTag: String,
        requirements: CameraRequirements,
        override val screenConfig: ScreenConfig.Check
    ) : FlowStep(viewThemeStyle, screenTag, requirements, screenConfig)

    /**
     * Its listener gets every timer update and the timer's end, tagged with this step's tag,
     * through setProgressStepActionListener.
     */
    class Progress(
        viewThemeStyle: ThemeStyle,
        screenTag: String,
        requirements: CameraRequirements,
        override val screenConfig: ScreenConfig.Progress,
        val actionListener: ProgressStepActionListener
    ) : FlowStep(viewThemeStyle, screenTag, requirements, screenConfig)

    /**
     * Unlike the first four kinds, it passes its own title resource and enter and exit animations
     * up to FlowStep in place of the -1 and null defaults.
     */
    class Info(
        viewThemeStyle: ThemeStyle,
        screenTag: String,
        @StringRes titleRes: Int,
        @AnimRes enterAnimationRes: Int,
        @AnimRes exitAnimationRes: Int,
        requirements: CameraRequirements,
        override val screenConfig: ScreenConfig.Info,
        val actionListener: InfoStepActionListener
    ) : FlowStep(viewThemeStyle, screenTag, requirements, screenConfig, titleRes, enterAnimationRes, exitAnimationRes)

    /**
     * Built like Info, with its own title and both animations; its listener hears whether the user
     * keeps or discards the result.
     */
    class Result(
        viewThemeStyle: ThemeStyle,
        screenTag: String,
        @StringRes titleRes: Int,
        @AnimRes enterAnimationRes: Int,
        @AnimRes exitAnimationRes: Int,
        requirements: CameraRequirements,
        override val screenConfig: ScreenConfig.Result,
        val actionListener: ResultStepActionListener
    ) : FlowStep(viewThemeStyle, screenTag, requirements, screenConfig, titleRes, enterAnimationRes, exitAnimationRes)
}

/** A new screen for the step, with the step's listeners set. */
internal fun getStepInstance(flowStep: FlowStep): FlowFragment = when (flowStep) {
    is FlowStep.CaptureInfo -> CaptureInfoFragment.newInstance(flowStep.stepTag, flowStep.screenConfig)
        .apply { setInfoActionListener(flowStep.actionListener) }
    is FlowStep.Capture -> CaptureFragment.newInstance(flowStep.stepTag, flowStep.screenConfig).apply {
        // Both setters run inside apply, so the fragment that getStepInstance returns already has
        // its listeners attached.
        setCaptureActionListener(flowStep.actionListener)
        setOverlayDrawnLayoutListener(flowStep.overlayDrawnListener)
    }
    is FlowStep.Check -> CaptureCheckFragment.newInstance(flowStep.stepTag, flowStep.screenConfig)
    is FlowStep.Progress -> CaptureProgressFragment.newInstance(flowStep.stepTag, flowStep.screenConfig)
        .apply { setProgressStepActionListener(flowStep.actionListener) }
    is FlowStep.Info -> InfoFragment.newInstance(flowStep.stepTag, flowStep.screenConfig)
        .apply { setInfoActionListener(flowStep.actionListener) }
    is FlowStep.Result -> CaptureResultFragment.newInstance(flowStep.stepTag, flowStep.screenConfig)
        .apply { setResultActionListener(flowStep.actionListener) }
}
