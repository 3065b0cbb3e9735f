/*
 * Reports the face intro screen to analytics, tagged with CaptureType.FACE.
 */
package com.ixsafen.android.sdk.capture.ui

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

class FaceIntroPresenter(private val analyticsInteractor: AnalyticsInteractor) {

    fun trackFaceIntro() {
        analyticsInteractor.trackFaceIntro(captureType = CaptureType.FACE)
    }

}
