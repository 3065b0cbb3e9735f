package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment

/**
 * The SDK's dependency graph: it sets the injected members of the SDK's screens.
 */
interface SdkComponent {
    fun inject(fragment: NfcSelectFragment)
}
