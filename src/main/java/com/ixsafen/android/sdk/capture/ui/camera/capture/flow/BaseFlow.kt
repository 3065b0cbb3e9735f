/*
 * Drives a capture flow as an ordered list of steps, tracking the position in currentStepIndex and
 * rendering each step through CaptureFlow. Subclasses supply the steps, back-stop tags,
 * permissions and capture callbacks. showFirst, showNext and onBackPressed move the index and then
 * call showStep, which sets up camera, theme, screen and toolbar before the onStepDisplay hook
 * runs. The flow ends through onFlowEndAction, with RESULT_OK from completeFlow or RESULT_CANCELED
 * when backing out of the first step.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.CameraFrame
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment
import com.ixsafen.android.sdk.capture.ui.model.DocumentUITextModelMapper
import com.ixsafen.android.sdk.capture.utils.CountryCode

internal abstract class BaseFlow(
    val captureFlow: CaptureFlow,
    val onFlowEndAction: (resultCode: Int, data: Intent?) -> Unit
) : LifecycleObserver {

    /**
     * Position in flowSteps; reading currentFlowStep while this is outside that list's range
     * throws IllegalArgumentException.
     */
    var currentStepIndex = 0

    /**
     * Must be assigned before showing a step whose toolbar is built from document data with a
     * format other than FOLDED, because the subtitle check reads it.
     */
    lateinit var documentConfigurationManager: DocumentConfigurationManager

    abstract fun start()
    abstract val captureFilename: String
    abstract val flowSteps: List<FlowStep>
    abstract val backStopStepTags: List<String>
    abstract fun onStepDisplay(flowStep: FlowStep)
    abstract fun onImageCaptured()
    abstract fun onVideoCaptured()
    abstract val requiredPermissions: List<String>

    interface CameraFrameListener {
        fun onNewCameraFrame(frame: CameraFrame)
    }

    /**
     * Moves back to the latest step before the current one whose tag is in backStopStepTags. With
     * tags A, B, C, D, back-stop B and current index 3, it returns to index 1; from index 1 no
     * earlier step qualifies, so it falls back to showFirst.
     */
    open fun onBackPressed() {
        when {
            currentStepIndex == 0 -> onFlowEndAction.invoke(Activity.RESULT_CANCELED, Intent())
            else -> {
                val backStack: List<FlowStep> = flowSteps
                var indexToBackTo = 0
                backStack.forEachIndexed { index, step ->
                    if (index < currentStepIndex && backStopStepTags.contains(step.stepTag)) {
                        indexToBackTo = index
                    }
                }
                if (indexToBackTo == 0) showFirst()
                else {
                    currentStepIndex = indexToBackTo
                    showStep(currentFlowStep)
                }
            }
        }
    }

    fun completeFlow(intent: Intent = Intent()) {
        onFlowEndAction(Activity.RESULT_OK, intent)
    }

    private fun currentFlowStep(): FlowStep =
        flowSteps.getOrNull(currentStepIndex)
            ?: throw IllegalArgumentException("Wrong screen index: $currentStepIndex of ${flowSteps.lastIndex}")

    internal fun getCurrentFlowStep(): FlowFragment? =
        captureFlow.findScreenByTag(flowSteps[currentStepIndex].stepTag) as? FlowFragment

    open fun showFirst() {
        currentStepIndex = 0
        showStep(currentFlowStep)
    }

    fun showNext() {
        // On the last step the flow finishes with RESULT_OK instead of advancing.
        if (isLastStep()) completeFlow()
        else {
            currentStepIndex++
            showStep(currentFlowStep)
        }
    }

    /**
     * Frames reach the displayed screen only when it implements CameraFrameListener; otherwise
     * they are dropped.
     */
    fun processCameraFrame(frame: CameraFrame) {
        val element = getCurrentFlowStep()

        if (element is CameraFrameListener) element.onNewCameraFrame(frame)
    }

    internal fun showStep(flowStep: FlowStep) {
        captureFlow.setCameraRequirements(flowStep.cameraRequirements)
        captureFlow.setTheme(flowStep.themeStyle)
        captureFlow.showScreen(
            screen = getStepInstance(flowStep),
            tag = flowStep.stepTag,
            inAnim = flowStep.animationIn,
            outAnim = flowStep.animationOut
        )
        captureFlow.setToolbarConfig(getToolbarConfig(flowStep))
        // Runs last, so the subclass hook sees the screen and toolbar already switched to this
        // step.
        onStepDisplay(flowStep)
    }

    @get:JvmName("currentStep")
    val currentFlowStep: FlowStep
        get() = currentFlowStep()

    private fun getToolbarConfig(step: FlowStep): ToolbarConfig =
        if (step.toolbarTitle != -1) ToolbarConfig(step.toolbarTitle, null) else getToolbarConfig(step.screenConfig.documentData)

    private fun getToolbarConfig(bundle: CaptureStepDataBundle): ToolbarConfig {
        val documentType = bundle.documentType!!
        val titleRes = getToolbarTitle(documentType, bundle.documentFormat, bundle.countryCode) ?: R.string.ixsafen_empty_string
        val subtitle: String?
        val subtitleRes = if (shouldShowSubtitle(bundle.documentType, bundle.documentFormat)) {
            subtitle = (bundle.countryCode?.nativeName ?: "")
            subtitle
        } else {
            null
        }
        return ToolbarConfig(titleRes, subtitleRes)
    }

    private fun isLastStep() = currentStepIndex == flowSteps.lastIndex

    private fun getToolbarTitle(type: DocumentType, format: DocumentFormat?, code: CountryCode?) =
        DocumentUITextModelMapper.toDocumentUIModel(type, format, code, false).uppercaseLabel

    private fun shouldShowSubtitle(type: DocumentType, format: DocumentFormat?): Boolean =
        DocumentFormat.FOLDED != format
                && documentConfigurationManager.countrySelectionNeeded(type)
}
