package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import androidx.annotation.StringRes
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle

/** Told about a capture info step: its action, its toolbar title, and data it adds to the step. */
interface CaptureInfoStepActionListener {
    fun onInfoStepAction(screenTag: String)
    fun onInfoStepToolbarTitle(@StringRes titleRes: Int)
    fun onMetaDataEnriched(captureStepDataBundle: CaptureStepDataBundle)
}
