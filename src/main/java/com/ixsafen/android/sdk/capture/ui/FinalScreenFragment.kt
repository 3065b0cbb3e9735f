/*
 * The final message screen: its submit button calls nextActionListener.onNextClicked, and each
 * start records a final-screen analytics event. The presenter is injected in onCreateView, which
 * must run before onStart reads it. If no listener is attached, the click is ignored.
 */
package com.ixsafen.android.sdk.capture.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.ui.widget.Button
import javax.inject.Inject
import kotlin.jvm.JvmStatic

internal class FinalScreenFragment : MessageFragment() {

    @Inject
    lateinit var presenter: FinalScreenPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ixsafen_fragment_final, container, false)
        SdkController.getInstance().getSdkComponent().inject(this)

        view.findViewById<Button>(R.id.submit).setOnClickListener {
            nextActionListener?.onNextClicked()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.trackFinalScreen()
    }

    companion object {
        @JvmStatic
        fun createInstance(): FinalScreenFragment = FinalScreenFragment()
    }

}
