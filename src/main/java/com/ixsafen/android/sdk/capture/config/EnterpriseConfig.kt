package com.ixsafen.android.sdk.capture.config

/**
 * The enterprise features a host app has switched on for the SDK; none is on by default.
 */
internal class EnterpriseConfig
