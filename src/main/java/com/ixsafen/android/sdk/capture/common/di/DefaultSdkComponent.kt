package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment
import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment_MembersInjector

/**
 * The SDK graph wired by hand: one analytics and one screen tracker for the whole SDK session,
 * handed to the screens through their generated members injectors.
 */
internal class DefaultSdkComponent : SdkComponent {

    private val analytics: IxsafenAnalytics by lazy { IxsafenAnalytics() }
    private val screenTracker: ScreenTracker by lazy { ScreenTracker(analytics) }

    override fun inject(fragment: NfcSelectFragment) {
        NfcSelectFragment_MembersInjector.injectScreenTracker(fragment, screenTracker)
    }
}
