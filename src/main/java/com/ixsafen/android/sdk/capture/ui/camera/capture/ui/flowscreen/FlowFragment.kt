/*
 * Base for flow step screens. Subclasses supply a layout id, which onCreateView inflates.
 * newBundle stores the step id and a Parcelable ScreenConfig in the arguments under fixed keys,
 * and getScreenConfig reads the config back.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ixsafen.android.sdk.capture.ui.PageFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig

internal abstract class FlowFragment : PageFragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Returns null when there are no arguments or nothing is stored under the config key.
     */
    fun <T> getScreenConfig(): T? where T : ScreenConfig, T : Parcelable =
        arguments?.getParcelable<T>("KEY_SCREEN_CONFIG") as? T

    fun <T> newBundle(stepId: String, config: T): Bundle where T : ScreenConfig, T : Parcelable =
        Bundle().apply {
            putString("KEY_FLOW_STEP_ID", stepId)
            putParcelable("KEY_SCREEN_CONFIG", config)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is not attached to the container here; the fragment manager adds the returned
        // view itself.
        return inflater.inflate(layoutId, container, false)
    }
}
