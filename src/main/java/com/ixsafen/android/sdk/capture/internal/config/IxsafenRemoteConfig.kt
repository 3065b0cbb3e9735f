package com.ixsafen.android.sdk.capture.internal.config

/**
 * Switches the SDK reads from the API's SDK configuration; until one arrives, every optional
 * integration is off.
 */
internal class IxsafenRemoteConfig {

    /** Whether device intelligence (the Sardine integration) runs for uploads. */
    var isSardineEnabled: Boolean = false
}
