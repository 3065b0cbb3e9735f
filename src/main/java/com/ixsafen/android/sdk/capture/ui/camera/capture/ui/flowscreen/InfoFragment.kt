/*
 * Shows an info step with an icon, a text and confirm and discard buttons taken from
 * ScreenConfig.Info. Button clicks send the step tag to a weakly held InfoStepActionListener. The
 * config is read directly in onViewCreated, and both click handlers are set whether or not a
 * config is found.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.widget.Button
import java.lang.ref.WeakReference

internal class InfoFragment : FlowFragment() {

    private var infoActionListener: WeakReference<InfoStepActionListener>? = null

    override val layoutId: Int get() = R.layout.ixsafen_fragment_flow_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a config the icon, text and button labels keep the values from the layout.
        arguments?.getParcelable<ScreenConfig.Info>("KEY_SCREEN_CONFIG")?.let { config ->
            requireView().findViewById<ImageView>(R.id.checkIcon).setImageResource(config.iconResId)
            requireView().findViewById<TextView>(R.id.infoText).setText(config.infoStringResId)
            requireView().findViewById<Button>(R.id.btnConfirm).text =
                getString(config.confirmButtonResId)
            requireView().findViewById<Button>(R.id.btnDiscard).text =
                getString(config.discardButtonResId)
        }

        // Does nothing if no listener was set or it has been collected. The non-null assertion
        // requires the step id stored by newBundle.
        requireView().findViewById<Button>(R.id.btnConfirm).apply {
            setOnClickListener {
                infoActionListener?.get()
                    ?.onInfoStepConfirmAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
            }
        }

        requireView().findViewById<Button>(R.id.btnDiscard).apply {
            setOnClickListener {
                infoActionListener?.get()
                    ?.onInfoStepDiscardAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
            }
        }
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener elsewhere or clicks stop
     * being reported.
     */
    fun setInfoActionListener(infoListener: InfoStepActionListener) {
        this.infoActionListener = WeakReference(infoListener)
    }

    companion object {
        /**
         * Stores the step tag and config in the fragment arguments, which onViewCreated and the
         * click handlers read.
         */
        fun newInstance(stepTag: String, config: ScreenConfig.Info): InfoFragment =
            InfoFragment().apply {
                arguments = newBundle(stepTag, config)
            }
    }
}
