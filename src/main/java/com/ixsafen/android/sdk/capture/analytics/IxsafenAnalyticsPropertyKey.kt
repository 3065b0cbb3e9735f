package com.ixsafen.android.sdk.capture.analytics

/**
 * Keys of the properties the SDK reports with its analytics events to the host app.
 */
enum class IxsafenAnalyticsPropertyKey {
    SCREEN_NAME,
    SCREEN_MODE,
    DOCUMENT_TYPE,
    COUNTRY_CODE
}
