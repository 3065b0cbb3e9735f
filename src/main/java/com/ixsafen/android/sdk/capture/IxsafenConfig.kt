package com.ixsafen.android.sdk.capture

import java.io.Serializable

/**
 * How the SDK reaches the ixsafen API: the SDK token, the API base URL (null for the default
 * one) and the public-key hashes the API certificate is pinned to (null for no pinning).
 */
class IxsafenConfig @JvmOverloads constructor(
    val token: String,
    val baseUrl: String? = null,
    val apiCertificatePinningPKHashes: Array<String>? = null
) : Serializable
