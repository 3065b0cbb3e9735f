/*
 * Passes the welcome screen's tracking request straight to the analytics interactor.
 */
package com.ixsafen.android.sdk.capture.ui

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

internal class WelcomePresenter(private val analyticsInteractor: AnalyticsInteractor) {

    fun trackWelcome() {
        analyticsInteractor.trackWelcome()
    }
}
