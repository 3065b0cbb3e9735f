package com.ixsafen.android.sdk.capture.common

import com.ixsafen.android.sdk.capture.common.di.DefaultSdkComponent
import com.ixsafen.android.sdk.capture.common.di.SdkComponent

/**
 * Holds the SDK's dependency graph for the running process; screens ask it for the component
 * that injects them.
 */
class SdkController private constructor() {

    private var sdkComponent: SdkComponent? = null

    @Synchronized
    internal fun getSdkComponent(): SdkComponent = sdkComponent ?: DefaultSdkComponent().also { sdkComponent = it }

    companion object {
        private val INSTANCE = SdkController()

        @JvmStatic
        fun getInstance(): SdkController = INSTANCE
    }
}
