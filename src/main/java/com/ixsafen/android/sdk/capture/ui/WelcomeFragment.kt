/*
 * Shows the welcome page, listing a flow's capture steps as numbered bullets above a next button.
 * The companion's createInstance turns each capture type into a localized title stored under an
 * index-suffixed argument key; onCreateView reads those keys back in index order and builds one
 * BulletStepView per step. The presenter is injected in onCreateView and used in onStart to report
 * the welcome event.
 */
package com.ixsafen.android.sdk.capture.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.ui.options.WelcomeScreenOptions
import com.ixsafen.android.sdk.capture.ui.widget.Button
import com.ixsafen.android.sdk.capture.utils.screenHeight
import javax.inject.Inject

internal class WelcomeFragment : PageFragment() {

    /**
     * Injected only when the fragment has arguments; onStart, which runs after onCreateView, reads
     * it.
     */
    @Inject lateinit var presenter: WelcomePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.ixsafen_fragment_bulleted_message, container, false)

        // Without arguments the view is returned with no steps and no next-button listener.
        arguments?.let { selectedArguments ->
            SdkController.getInstance().getSdkComponent().inject(this)

            val title: TextView = rootView.findViewById(R.id.title)
            title.text = getString(R.string.ixsafen_welcome_view_title)
            val subtitle: TextView = rootView.findViewById(R.id.subtitle)
            subtitle.text = getString(R.string.ixsafen_welcome_view_time)

            // The bundle size serves as the step count, so the bundle must hold only the
            // FLOW_STEPS_ keys from createInstance, numbered from 0 without gaps.
            for (index in 0 until selectedArguments.size()) {
                val captureTitle = selectedArguments.getString(FLOW_STEPS_PARAM + index)

                val view = BulletStepView(rootView.context).apply {
                    setStepInfo(index + 1, captureTitle)
                    // For two steps, index 0 gets hideSeparator(true) and index 1, being last,
                    // gets hideSeparator(false); middle steps keep the view's default. A single
                    // step takes the arrow icon, and its hideSeparator(false) replaces the earlier
                    // call.
                    if (index == 0) {
                        hideSeparator(true)
                        if (selectedArguments.size() == 1) {
                            setIcon(R.drawable.ixsafen_arrow_forward_white)
                            hideSeparator(false)
                        }
                    } else if (index == selectedArguments.size() - 1) {
                        hideSeparator(false)
                    }
                }
                rootView.findViewById<LinearLayout>(R.id.stepsContainer).addView(view)
            }

            rootView.findViewById<Button>(R.id.next).setOnClickListener(WelcomeNextClickListener(rootView, this))

            // Caps the next button at half of what screenHeight reports, e.g. 960 for 1920.
            rootView.findViewById<Button>(R.id.next).setMaxHeight(screenHeight(rootView.context) / 2)
        }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        presenter.trackWelcome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView returns, so the button exists; its label is set even when no
        // arguments were given.
        this.view!!.findViewById<Button>(R.id.next).text =
            view.context.getString(R.string.ixsafen_start)
    }

    companion object {

        private const val FLOW_STEPS_PARAM = "FLOW_STEPS_"

        @JvmStatic
        fun createInstance(context: Context, options: WelcomeScreenOptions): WelcomeFragment {
            val fragment = WelcomeFragment()
            val arguments = Bundle()

            // Each step's index becomes its key suffix: [DOCUMENT, FACE] stores the document title
            // under FLOW_STEPS_0 and the face title under FLOW_STEPS_1.
            options.flowSteps.forEachIndexed { index, captureType ->

                when (captureType) {
                    CaptureType.FACE -> {
                        val captureDescription: String = context.getString(R.string.ixsafen_welcome_view_face_capture_title)

                        arguments.putString(FLOW_STEPS_PARAM + index, captureDescription)
                    }
                    CaptureType.DOCUMENT -> {
                        val captureDescription: String = context.getString(R.string.ixsafen_welcome_view_document_capture_title)

                        arguments.putString(FLOW_STEPS_PARAM + index, captureDescription)
                    }
                    CaptureType.VIDEO -> {
                        val captureDescription: String = context.getString(R.string.ixsafen_welcome_view_liveness_capture_title)

                        arguments.putString(FLOW_STEPS_PARAM + index, captureDescription)
                    }
                }
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
