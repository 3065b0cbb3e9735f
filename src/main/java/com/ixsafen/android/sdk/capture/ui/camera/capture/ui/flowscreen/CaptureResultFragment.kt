/*
 * Shows a captured video for review, with confirm and discard buttons that send the step tag to a
 * weakly held ResultStepActionListener. The config from the arguments supplies the media path and
 * the button labels. onResume plays the file if it exists, onPause stops playback and
 * onDestroyView releases the player. A missing file or a player error disables confirm and opens
 * an error dialog whose only button takes the discard path.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.widget.Button
import com.ixsafen.android.sdk.capture.ui.widget.ScalableVideoPlayerListener
import com.ixsafen.android.sdk.capture.ui.widget.ScalableVideoPlayerView
import com.ixsafen.android.sdk.capture.utils.showErrorDialog
import java.io.File
import java.lang.ref.WeakReference

internal class CaptureResultFragment : FlowFragment(),
    ScalableVideoPlayerListener {

    private var resultActionListener: WeakReference<ResultStepActionListener>? = null
    private lateinit var screenConfig: ScreenConfig.Result
    /**
     * Kept so that a new error dialog replaces the previous one and any open dialog is dismissed
     * in onDestroy.
     */
    private var alertDialog: AlertDialog? = null

    override val layoutId: Int get() = R.layout.ixsafen_fragment_flow_capture_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SdkController.getInstance().getSdkComponent().inject(this)

        getScreenConfig<ScreenConfig.Result>()?.let { screenConfig = it }
    }

    override fun onDestroy() {
        resultActionListener?.clear()
        alertDialog?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView while the view still exists, because requireView would
        // throw once the view is gone.
        requireView().findViewById<ScalableVideoPlayerView>(R.id.videoPreview).release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // mediaUri is checked as a local file path. The check runs on every resume, so a file
        // removed while the screen was paused is caught on return.
        val hasVideo = File(screenConfig.mediaUri).exists()
        if (hasVideo) {
            val videoView = requireView().findViewById<ScalableVideoPlayerView>(R.id.videoPreview)
            videoView.setListener(this)
            videoView.initPlayer(screenConfig.mediaUri)
            videoView.setMirrorVideo(false)
        } else {
            onVideoNotFound()
        }
    }

    override fun onPause() {
        // Playback is stopped on every pause; onResume calls initPlayer again when the screen
        // comes back.
        requireView().findViewById<ScalableVideoPlayerView>(R.id.videoPreview).stop()

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.btnFirstAction).apply {
            text = getString(screenConfig.confirmButtonResId)
            setOnClickListener {
                // Does nothing if no listener was set or it has been collected. The non-null
                // assertion requires the step id that newBundle stores.
                resultActionListener?.get()
                    ?.onResultStepConfirmAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
            }
        }

        requireView().findViewById<Button>(R.id.btnSecondAction).apply {
            text = getString(screenConfig.dismissButtonResId)
            setOnClickListener {
                resultActionListener?.get()
                    ?.onResultStepDiscardAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
            }
        }
    }

    override fun onVideoStarted() {/* NOOP */ }

    override fun onVideoFinished() {/* NOOP */ }

    override fun onVideoPaused() {/* NOOP */ }

    /**
     * A player error is handled the same way as a missing file.
     */
    override fun onVideoError() {
        onVideoNotFound()
    }

    fun setResultActionListener(resultActionListener: ResultStepActionListener) {
        this.resultActionListener = WeakReference(resultActionListener)
    }

    /**
     * Any earlier dialog is dismissed first so that repeated errors, such as one on each resume,
     * do not stack dialogs. Confirm is disabled, leaving discard as the only way forward.
     */
    private fun onVideoNotFound() {
        alertDialog?.dismiss()
        requireView().findViewById<Button>(R.id.btnFirstAction).isEnabled = false
        alertDialog = showErrorDialog(
            messageRes = R.string.ixsafen_video_confirmation_error_no_video,
            positiveButtonTextRes = R.string.ixsafen_video_confirmation_button_secondary
        ) { dialog ->
            dialog.dismiss()
            // The dialog's button reports the same discard action as the second button.
            resultActionListener?.get()
                ?.onResultStepDiscardAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
        }
    }

    companion object {
        fun newInstance(stepTag: String, config: ScreenConfig.Result): CaptureResultFragment =
            CaptureResultFragment().apply {
                arguments = newBundle(stepTag, config)
            }
    }
}
