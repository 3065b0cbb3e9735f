/*
 * Forwards the document-selection screen event to AnalyticsInteractor.
 */
package com.ixsafen.android.sdk.capture.ui

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

class DocumentSelectionPresenter(private val analyticsInteractor: AnalyticsInteractor) {

    fun trackDocumentSelection() {
        analyticsInteractor.trackDocumentTypeSelection()
    }

}
