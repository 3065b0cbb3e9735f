/*
 * Declares one inject overload per SDK screen type; each sets that screen's injected members.
 * Kotlin picks the overload from the argument's static type, so a screen must be passed as its own
 * type.
 */
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment
import com.ixsafen.android.sdk.capture.ui.DocumentSelectionFragment
import com.ixsafen.android.sdk.capture.ui.FinalScreenFragment
import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment

/**
 * The SDK's dependency graph: it sets the injected members of the SDK's screens.
 */
internal interface SdkComponent {
    fun inject(fragment: NfcSelectFragment)
    /**
     * In DefaultSdkComponent this overload reads the config from the activity's intent, so it
     * needs the launching intent and throws if that intent lacks the config.
     */
    fun inject(activity: LivenessFlowStartActivity)
    fun inject(flow: BaseFlow)
    fun inject(fragment: CaptureFragment)
    fun inject(fragment: CaptureInfoFragment)
    fun inject(fragment: CaptureResultFragment)
    fun inject(fragment: DocumentSelectionFragment)
    fun inject(fragment: FinalScreenFragment)
}
