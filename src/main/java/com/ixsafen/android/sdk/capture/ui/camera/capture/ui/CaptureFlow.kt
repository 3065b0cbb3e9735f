/*
 * Sets out what the host screen of a capture flow must do when the flow drives it. It extends
 * OverlayView.Listener, so the same host also hears overlay events. Its calls show a step's
 * FlowFragment under a tag, apply a step's toolbar, theme and camera requirements, run image and
 * video capture, show errors and progress, and end the activity with or without a result Intent.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.content.Intent
import androidx.annotation.AnimatorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ToolbarConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment
import com.ixsafen.android.sdk.capture.upload.ErrorType
import java.io.File

/**
 * The screen that hosts a capture flow: the flow and its presenter show steps, drive the camera
 * and end the flow through it.
 */
internal interface CaptureFlow : OverlayView.Listener {
    fun finishActivityWithResult(resultCode: Int, extra: Intent)
    fun finishActivity()
    fun getInjectedIxsafenConfig(): IxsafenConfig
    fun getActivityLifecycle(): Lifecycle
    /**
     * Takes any number of file prefixes, and a call with none passes an empty array.
     */
    fun cleanUpCaptureSession(vararg filePrefix: String)
    fun findScreenByTag(tag: String): Fragment?
    fun setToolbarConfig(toolbarConfig: ToolbarConfig)
    fun setTheme(themeStyle: ThemeStyle)
    fun getCapturedFilesDir(): File

    /** Width first, then height. */
    fun getCameraViewMetrics(): kotlin.Pair<Int, Int>
    /**
     * Takes the CameraRequirements that each FlowStep carries, before or while that step is shown.
     */
    fun setCameraRequirements(cameraRequirements: CameraRequirements)
    /**
     * The animations may be null, matching FlowStep's animationIn and animationOut, which stay
     * null for most step kinds.
     */
    fun showScreen(screen: FlowFragment, tag: String, @AnimatorRes inAnim: Int?, @AnimatorRes outAnim: Int?)
    fun showMessage(@StringRes titleId: Int, @StringRes messageRes: Int, listener: ErrorDialogFeature.Listener?)
    /**
     * ErrorType is sealed: Network, Generic, TokenExpired or InvalidCertificate with its message.
     */
    fun showFileUploadErrorDialog(errorType: ErrorType)
    fun showFilesNotFoundErrorDialog()
    fun onInvalidCertificateDetected(message: String)
    fun onTokenExpired()
    fun onToolbarBackEvent(): Boolean
    fun onStopDuringExitWhenSentToBackgroundMode()
    fun onStorageThresholdReached()
    fun captureImage()
    fun startVideoCapture()
    fun stopVideoCapture()
    fun showLoadingProgress()
    fun hideLoadingProgress()
    fun requestForPermissions(permissions: List<String>)
}
