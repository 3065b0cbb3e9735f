package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi
import com.ixsafen.api.client.IxsafenFetcher

/**
 * Provides what the active video capture host needs from the network.
 */
internal abstract class AVCHostModule {

    companion object {
        fun provideActiveVideoCaptureApi(ixsafenFetcher: IxsafenFetcher): ActiveVideoCaptureApi =
            ixsafenFetcher.service.create(ActiveVideoCaptureApi::class.java)
    }
}
