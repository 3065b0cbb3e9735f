/*
 * Hosts a capture flow that uses a camera preview with screens swapped in as fragments over it,
 * and acts as the view and camera callback for an injected CaptureFlowPresenter. onCreate injects
 * dependencies, builds a FlowFinderImpl that points back to this activity, and hands it to the
 * presenter before starting it with the launch intent. From then on the presenter drives the
 * activity through the CaptureFlow methods (screens, toolbar, theme, permissions, capture, error
 * dialogs). Camera results, permission results and lifecycle events flow back into the presenter.
 * The flow ends through finishWithResult, with a result code and an optional extras intent.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.WindowManager

import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.BaseActivity
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature
import com.ixsafen.android.sdk.capture.ui.camera.MediaCaptureCallback
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinderImpl
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ToolbarConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.runOnMeasured
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.utils.listeners.ActivityTitleSetterFragmentLifecycleCallbacks

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlin.Pair


internal class LivenessFlowStartActivity : BaseActivity(),
    CaptureFlow,
    MediaCaptureCallback {

    /**
     * The views are resolved lazily on first access, so nothing may read them before
     * setContentView in onCreate.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val cameraPreview by lazy { findViewById<CameraSourcePreview>(R.id.cameraPreview) }
    private val content by lazy { findViewById<View>(R.id.content) }

    /**
     * The injected fields are filled by the SDK component in onCreate; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var presenter: CaptureFlowPresenter

    @Inject
    internal lateinit var ixsafenConfig: IxsafenConfig

    @Inject
    internal lateinit var runtimePermissionsManager: RuntimePermissionsManager

    @Inject
    internal lateinit var livenessService: DocumentLivenessService

    /**
     * Created and attached on first use. Every error and timeout dialog in this activity goes
     * through this one instance.
     */
    private val errorDialogFeature by lazy { ErrorDialogFeature().apply { attach(this@LivenessFlowStartActivity) } }


    /**
     * The order matters: the layout must exist before the lazy views resolve, injection must
     * happen before the presenter is touched, and the action bar must be set before the theme and
     * toolbar methods read supportActionBar.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ixsafen_activity_capture_refactored)
        SdkController.getInstance().getSdkComponent().inject(this)
        setSupportActionBar(toolbar)
        supportFragmentManager.registerFragmentLifecycleCallbacks(ActivityTitleSetterFragmentLifecycleCallbacks(), false)
        // onFlowEndAction receives finishWithResult, so the flow finder can close this activity
        // with a result.
        FlowFinderImpl(
            captureFlow = this,
            livenessService = livenessService,
            onFlowEndAction = ::finishWithResult
        ).also {
            presenter.setUp(view = this, flowFinder = it, cameraPreview = cameraPreview)
            presenter.start(intent)
        }
    }

    /**
     * Stops the presenter before releasing the dialog feature and before the framework tears the
     * activity down.
     */
    override fun onDestroy() {
        presenter.stop()
        errorDialogFeature.release()
        super.onDestroy()
    }

    override fun finishActivityWithResult(resultCode: Int, extra: Intent) =
        finishWithResult(resultCode, extra)

    override fun getInjectedIxsafenConfig() = ixsafenConfig

    override fun getActivityLifecycle(): Lifecycle = lifecycle

    /**
     * Goes through onBackPressed, so a current flow gets to handle the request before the activity
     * itself finishes.
     */
    override fun finishActivity() {
        onBackPressed()
    }

    override fun cleanUpCaptureSession(vararg filePrefix: String) {
        presenter.cleanUpCaptureSession(*filePrefix)
    }

    override fun findScreenByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    /**
     * The default back handling runs only when the left side yields null, for example when the
     * presenter has no current flow.
     */
    override fun onBackPressed() {
        presenter.getCurrentFlow()?.onBackPressed() ?: super.onBackPressed()
    }

    /**
     * Does nothing without an action bar. Posting to the toolbar applies the title and subtitle on
     * a later pass of the main thread, not during the call.
     */
    override fun setToolbarConfig(toolbarConfig: ToolbarConfig) {
        supportActionBar?.let { actionBar ->
            toolbar.post {
                actionBar.setTitle(toolbarConfig.titleResId)
                actionBar.setSubtitle(toolbarConfig.subtitle)
            }
        }
    }

    override fun setTheme(themeStyle: ThemeStyle) {
        when (themeStyle) {
            ThemeStyle.DARK -> this.setDarkTheme()
            ThemeStyle.LIGHT -> this.setLightTheme()
            else -> {}
        }
    }

    private fun setDarkTheme() {
        supportActionBar?.let {
            changeBackArrowColor(R.color.ixsafen_white)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ixsafen_transparent))
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.ixsafen_white))
            toolbar.setSubtitleTextColor(ContextCompat.getColor(this,
                R.color.ixsafen_light_200
            ))
            changeStatusBarColor(R.color.ixsafen_black)
        }
    }

    private fun setLightTheme() {
        supportActionBar?.let {
            changeBackArrowColor(R.color.ixsafenTextColorPrimary)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ixsafenColorPrimary))
            toolbar.setTitleTextColor(ContextCompat.getColor(this,
                R.color.ixsafenTextColorPrimary
            ))
            toolbar.setSubtitleTextColor(ContextCompat.getColor(this,
                R.color.ixsafenTextColorSecondary
            ))
            changeStatusBarColor(R.color.ixsafenColorPrimaryDark)
        }
    }

    /**
     * SRC_ATOP tints only the icon's visible pixels and keeps its alpha. When there is no
     * navigation icon, nothing happens.
     */
    private fun changeBackArrowColor(@ColorRes color: Int) {
        val arrowDrawable = toolbar.navigationIcon
        arrowDrawable?.setColorFilter(
            ContextCompat.getColor(this, color),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * The status bar colour only takes effect while the window draws the system bar backgrounds,
     * so the flag is added first.
     */
    private fun changeStatusBarColor(@ColorRes colorRes: Int) {
        val w = window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    override fun getCapturedFilesDir(): File = filesDir

    /**
     * Returns width first and height second, read from the preview's picture size.
     */
    override fun getCameraViewMetrics(): Pair<Int, Int> {
        return cameraPreview.let {
            Pair(it.pictureWidth, it.pictureHeight)
        }
    }

    override fun setCameraRequirements(cameraRequirements: CameraRequirements) {
        presenter.updateCameraRequirement(cameraRequirements)
    }

    /**
     * Custom animations are set only when both resource ids are given. Replace swaps out whatever
     * sits in overlayContainer. With no back stack entry, back presses reach onBackPressed and the
     * flow instead of popping the fragment.
     */
    override fun showScreen(
        fragment: FlowFragment,
        tag: String,
        @AnimatorRes enterAnimation: Int?,
        @AnimatorRes exitAnimation: Int?
    ) {
        supportFragmentManager.beginTransaction().apply {
            if (enterAnimation != null && exitAnimation != null) {
                setCustomAnimations(enterAnimation, exitAnimation)
            }
            replace(R.id.overlayContainer, fragment, tag)
            disallowAddToBackStack()
            setupFragmentForAccessibility()
        }.commit()
    }

    /**
     * Registers a callback that runs once the transaction commits. It marks the view of the last
     * fragment in the manager as not important for accessibility, then queues a task on the main
     * executor to mark it important again. The view is therefore hidden from accessibility
     * services until the main thread reaches that task. requireView throws if that fragment has no
     * view.
     */
    private fun FragmentTransaction.setupFragmentForAccessibility(): FragmentTransaction {
        val eventCallback = {
            fun hideTopFragmentFromAccessibility() {
                supportFragmentManager.fragments.lastOrNull()?.run {
                    fun restoreFragmentAccessibility() {
                        requireView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                    requireView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    ContextCompat.getMainExecutor(requireContext()).execute(::restoreFragmentAccessibility)
                }
            }

            hideTopFragmentFromAccessibility()
        }
        runOnCommit(eventCallback)

        return this
    }

    /**
     * The title, the optional message and the optional listener are passed straight to the shared
     * dialog feature.
     */
    private fun showErrorMessage(titleId: Int, message: String?, listener: ErrorDialogFeature.Listener?) {
        errorDialogFeature.show(titleId, message, listener)
    }

    /**
     * Always uses the generic network error title with no listener, so dismissing the dialog
     * triggers no follow-up action.
     */
    private fun showErrorMessage(message: String) {
        showErrorMessage(
            R.string.ixsafen_generic_error_network_title,
            message,
            null
        )
    }

    private fun onUploadFailure() {
        showErrorMessage(getString(R.string.ixsafen_generic_error_network_detail))
    }

    /**
     * Ends the activity with result code 445 and puts the message under the
     * INVALID_CERTIFICATE_MESSAGE extra.
     */
    override fun onInvalidCertificateDetected(message: String) {
        finishWithResult(
            445,
            Intent().putExtra("INVALID_CERTIFICATE_MESSAGE", message)
        )
    }

    override fun onTokenExpired() {
        finishWithResult(446)
    }

    private fun onUploadError() {
        showErrorMessage(getString(R.string.ixsafen_generic_error_doc_capture))
    }

    private fun onPermissionsDenied() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    /**
     * Hides the loading indicator first, so the dialog is not shown over a spinner.
     */
    override fun showMessage(titleId: Int, messageRes: Int, listener: ErrorDialogFeature.Listener?) {
        showLoading(false)

        // getResourceName throws for an id that does not exist. Any exception leaves the message
        // null, so the dialog is shown with the title only.
        val messageId = try {
            resources.getResourceName(messageRes)
            getString(messageRes)
        } catch (ex: Exception) {
            null
        }

        errorDialogFeature.show(titleId, messageId, listener)
    }

    /**
     * Returns true only when a current flow exists and its onBackPressed result is non-null.
     */
    override fun onToolbarBackEvent() = presenter.getCurrentFlow()?.onBackPressed() != null

    /**
     * Network and Generic errors show a dialog and keep the activity open. InvalidCertificate and
     * TokenExpired end it with codes 445 and 446.
     */
    override fun showFileUploadErrorDialog(errorType: ErrorType) {
        when (errorType) {
            ErrorType.Network -> onUploadFailure()
            ErrorType.Generic -> onUploadError()
            is ErrorType.InvalidCertificate -> onInvalidCertificateDetected(errorType.message)
            is ErrorType.TokenExpired -> onTokenExpired()
        }
    }

    override fun onStopDuringExitWhenSentToBackgroundMode() {
        finishWithResult(444)
    }

    override fun captureImage() {
        cameraPreview.takePicture(null, this, true)
    }

    override fun showLoadingProgress() {
        showLoading(true)
    }

    override fun hideLoadingProgress() {
        showLoading(false)
    }

    /**
     * Only permissions the manager reports as missing are requested. If the list is empty, or
     * everything is already granted, the content is hidden and the presenter continues at once,
     * with no system prompt.
     */
    override fun requestForPermissions(permissions: List<String>) {
        val missingPermissions = mutableListOf<String>()
        permissions.forEach { permission ->
            if (!runtimePermissionsManager.hasPermission(permission)) {
                missingPermissions.add(permission)
            }
        }

        val missingPermissionsArray: Array<String> = missingPermissions.toTypedArray()

        if (missingPermissionsArray.isEmpty()) {
            content.toVisible(false)
            presenter.permissionHasGranted()
        } else {
            runtimePermissionsManager.requestPermissions(this, missingPermissionsArray, PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * Only results for PERMISSIONS_REQUEST_CODE are handled. On grant, the texture view is set up
     * again before the presenter continues. On denial, the activity finishes with RESULT_CANCELED.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (runtimePermissionsManager.werePermissionsGranted(grantResults)) {
                content.toVisible(false)
                setupTextureView()
                presenter.permissionHasGranted()
            } else {
                onPermissionsDenied()
            }
        }
    }

    /**
     * The camera is stopped before the activity pauses. onResume sets up the texture view again,
     * so the preview resumes after each pause.
     */
    public override fun onPause() {
        presenter.stopCamera()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        setupTextureView()
    }

    /**
     * The setup is deferred through runOnMeasured rather than called directly.
     */
    private fun setupTextureView() {
        cameraPreview.runOnMeasured {
            cameraPreview.setupTextureView()
        }
    }

    override fun onErrorTakingPicture(exception: CameraSource.TakePictureException) {
        // NO-OP
    }

    override fun onVideoCaptured(videoCaptureSuccessful: Boolean, videoFilePath: String?) {
        presenter.onVideoCaptured(isSilent = videoCaptureSuccessful, filePath = videoFilePath)
    }

    override fun onPictureCaptured(data: ByteArray, width: Int, height: Int) {
        presenter.onPictureCaptured(data, width, height)
    }

    /**
     * Acts only when the presenter's current requirement is VideoCapture. Otherwise the call is
     * silently ignored. Recording starts on the preview into the presenter's output path before
     * the presenter is told it is recording.
     */
    override fun startVideoCapture() {
        (presenter.cameraRequirement as? CameraRequirements.VideoCapture)?.let { cameraRequirements ->
            cameraPreview.startVideo(
                this,
                presenter.getOutputFilePath(),
                cameraRequirements.captureConfig
            )
            presenter.startVideoRecording()
        }
    }

    /**
     * A canceled recording is stopped without trimming, while a normal stop through
     * stopVideoCapture passes trim = true.
     */
    override fun onVideoCanceled() {
        presenter.stopVideoRecording(trim = false)
    }

    override fun stopVideoCapture() {
        presenter.stopVideoRecording(trim = true)
    }

    /**
     * Recording stops untrimmed first. The timeout resource is parsed with toInt, which throws
     * NumberFormatException if it is not an integer; for example "30" is reformatted as 30 in the
     * default locale's digits. Dismissing the dialog finishes the activity without a result code.
     */
    override fun onVideoTimeoutExceeded() {
        presenter.stopVideoRecording(trim = false)

        errorDialogFeature.show(
            titleResId = R.string.ixsafen_video_capture_prompt_title_timeout,
            message = getString(
                R.string.ixsafen_doc_video_capture_prompt_detail_timeout,
                String.format(
                    Locale.getDefault(),
                    "%d",
                    getString(R.string.ixsafen_document_video_recording_timeout).toInt()
                )
            ),
            buttonTextResId = R.string.ixsafen_video_capture_prompt_button_timeout,
            listener = ErrorDialogFeature.Listener { finish() }
        )
    }

    override fun onOverlayMetrics(overlayMetrics: OverlayMetrics) {
        presenter.setMeasuredFrameRectangles(overlayMetrics)
    }

    /**
     * Dismissing the dialog runs onBackPressed, so the current flow decides what happens next.
     */
    override fun onStorageThresholdReached() {
        errorDialogFeature.show(
            titleResId = R.string.ixsafen_video_capture_error_storage_title,
            message = getString(R.string.ixsafen_video_capture_error_storage_detail),
            listener = ErrorDialogFeature.Listener { onBackPressed() }
        )
    }

    override fun showFilesNotFoundErrorDialog() {
        errorDialogFeature.show(
            titleResId = R.string.ixsafen_generic_error_title,
            message = getString(R.string.ixsafen_video_confirmation_error_no_video),
            buttonTextResId = R.string.ixsafen_video_confirmation_button_secondary,
            listener = ErrorDialogFeature.Listener { restartFlow() }
        )
    }

    /**
     * Reuses the current flow's back handling, and does nothing if there is no current flow.
     */
    private fun restartFlow() {
        presenter.getCurrentFlow()?.onBackPressed()
    }

    companion object {
        /**
         * Identifies this activity's permission request in onRequestPermissionsResult.
         */
        const val PERMISSIONS_REQUEST_CODE = 100

        /**
         * Builds an explicit intent for this activity that carries the config and the step data
         * bundle. It is the intent that onCreate later passes to presenter.start.
         */
        fun createDocumentIntent(
            context: Context,
            ixsafenConfig: IxsafenConfig,
            captureStepDataBundle: CaptureStepDataBundle
        ) =
            IntentHelper.putCaptureStepDataBundle(
                IntentHelper.putIxsafenConfig(Intent(context, LivenessFlowStartActivity::class.java), ixsafenConfig),
                captureStepDataBundle
            )
    }
}
