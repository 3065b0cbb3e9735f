/*
 * Shows a timed progress screen for one flow step: a text, a progress bar that advances one unit
 * per millisecond, and an accessibility view laid over the visible capture area. onCreate reads
 * the step's ScreenConfig.Progress from the arguments and onCreateView attaches the overlay.
 * onResume starts an Rx interval timer that onPause disposes, so the timer begins again from zero
 * on every resume. Each tick updates the bar and sends the elapsed milliseconds and the step tag
 * to a weakly held listener, and the last tick also sends one end callback.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.utils.rxDispose
import com.ixsafen.android.sdk.capture.utils.setDefaultAccessibilityFocus
import com.ixsafen.android.sdk.capture.utils.toVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class CaptureProgressFragment : BaseCaptureFragment() {

    /**
     * Held weakly so this fragment does not keep the listener alive; once it is collected or
     * cleared in onDestroy, timer callbacks are silently dropped.
     */
    private var actionListener: WeakReference<ProgressStepActionListener>? = null
    /**
     * Passed to rxDispose in onPause and before each new timer starts, so a resume does not leave
     * an earlier timer running.
     */
    private var timerDisposable: Disposable? = null
    private lateinit var screenConfig: ScreenConfig.Progress
    override lateinit var overlayContainer: FrameLayout

    override val layoutId: Int get() = R.layout.ixsafen_fragment_flow_progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a ScreenConfig.Progress, as newInstance sets them; otherwise
        // screenConfig stays uninitialised and its first read in onCreateView throws.
        getScreenConfig<ScreenConfig.Progress>()?.let { screenConfig = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Assigned before attachOverlay so the lateinit container is already initialised if the
        // base class reads it while attaching.
        overlayContainer = view.findViewById(R.id.frameOverlayContainer)
        attachOverlay(screenConfig)
        return view
    }

    override fun onDestroy() {
        actionListener?.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The timer starts from zero on each resume, so progress made before a pause is not kept.
        startTimer(screenConfig.timerMs)
    }

    override fun onPause() {
        timerDisposable.rxDispose()
        super.onPause()
    }

    /**
     * Sizes the accessibility view to the visible capture rectangle and moves it there. The view
     * size is truncated to whole pixels. For example, bounds (40.0, 100.0, 680.5, 740.0) give a
     * 640x640 view at x=40, y=100.
     */
    override fun onOverlayMetrics(metrics: OverlayMetrics) {
        metrics.visibleCaptureRect.let { bounds ->
            requireView().findViewById<View>(R.id.accessibilityView).apply {
                layoutParams = layoutParams.apply {
                    height = bounds.height().toInt()
                    width = bounds.width().toInt()
                }

                // Move the view so its top-left corner is on the top-left
                // corner of the visible capture area
                x = bounds.left
                y = bounds.top
            }

            // The progress container's bottom margin is set from the rectangle's bottom edge
            // before the container is made visible.
            setBottomContainerMargin(requireView().findViewById<RelativeLayout>(R.id.progressContainer), bounds.bottom)
            requireView().findViewById<RelativeLayout>(R.id.progressContainer).toVisible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.mainText).setText(screenConfig.mainStringResId)
        // The maximum equals the duration in milliseconds because each tick adds one; with timerMs
        // 3000 the bar's last value is 2999.
        requireView().findViewById<ProgressBar>(R.id.timerProgress).max = screenConfig.timerMs
        requireView().findViewById<View>(R.id.accessibilityView).setDefaultAccessibilityFocus()
    }

    fun setProgressStepActionListener(listener: ProgressStepActionListener) {
        this.actionListener = WeakReference(listener)
    }

    private fun startTimer(timerDurationMs: Int) {
        timerDisposable.rxDispose()
        // Read once per timer start. The non-null assertion requires the step id that newBundle
        // stores.
        val screenTag = arguments?.getString("KEY_FLOW_STEP_ID")!!

        // intervalRange emits 0, 1, ..., timerDurationMs-1 one millisecond apart, with the first
        // value emitted at once. observeOn moves handling to the main thread so the views can be
        // touched. With a duration of 0 nothing is emitted and the end callback never fires.
        timerDisposable = Observable.intervalRange(
            0,
            timerDurationMs.toLong(),
            0L,
            1L,
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { timeElapsed ->
                requireView().findViewById<ProgressBar>(R.id.timerProgress).progress =
                    timeElapsed.toInt()
                actionListener?.get()?.onProgressUpdate(timeElapsed.toInt(), screenTag)

                // Last tick is at timerDurationMs-1
                if (timeElapsed == timerDurationMs - 1L) {
                    // The end is signalled inside the last value's handler rather than on
                    // completion; for 3000 ms it fires at tick 2999, after that tick's progress
                    // update.
                    actionListener?.get()?.onProgressStepTimerEnd(screenTag)
                }
            }
    }

    companion object {
        /**
         * Stores the step tag and config in the fragment arguments, so they are kept when the
         * system recreates the fragment.
         */
        fun newInstance(stepTag: String, config: ScreenConfig.Progress): CaptureProgressFragment =
            CaptureProgressFragment().apply {
                arguments = newBundle(stepTag, config)
            }
    }
}
