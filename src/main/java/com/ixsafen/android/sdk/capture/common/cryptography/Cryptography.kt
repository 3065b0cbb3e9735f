package com.ixsafen.android.sdk.capture.common.cryptography

import java.security.MessageDigest

/**
 * Hashing for what the SDK sends: a SHA-256 digest of a payload, in hex.
 */
internal class Cryptography {

    fun sha256Hex(payload: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(payload).joinToString("") { "%02x".format(it) }
}
