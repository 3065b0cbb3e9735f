package com.ixsafen.android.sdk.capture.internal.validation

/**
 * Keeps the latest document check result of a capture session, so a screen that is created again
 * finds what was found before.
 */
internal class RetainableValidationsResult {

    var latestResult: DocumentProcessingResults? = null
}
