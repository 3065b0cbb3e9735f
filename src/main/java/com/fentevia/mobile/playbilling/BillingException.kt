/*
 * Wraps a Play Billing response code and debug message in an exception, and flags the transient
 * codes as retryable.
 */
package com.fentevia.mobile.playbilling

import com.android.billingclient.api.BillingClient

internal class BillingException(code: Int, debugMessage: String) : Exception(
    "Billing Error with code: $code, debugMessage: $debugMessage"
) {
    /**
     * Any code not listed yields false, including success.
     */
    val isRetryable = when (code) {
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,     // -1
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,      // 2
        BillingClient.BillingResponseCode.NETWORK_ERROR,            // 12
        -> {
            true
        }

        else -> false
    }
}
