/*
 * Adds a retry operator for billing-state flows. Retryable BillingExceptions are retried after
 * doubling delays. The failure that ends retrying becomes a NotAvailable or Error state.
 */
package com.fentevia.mobile.playbilling

import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

/**
 * Retries the flow with an exponential backoff delay while the failure is retryable and maps
 * the final failure to a billing state.
 */
internal fun Flow<BillingManager.BillingState>.exponentialBackoff(
    maxAttempts: Int?,
    maxDelayMillis: Int,
): Flow<BillingManager.BillingState> = retryWhen { cause, attempt ->
    if (cause !is BillingException ||
        !cause.isRetryable ||
        (maxAttempts != null && attempt >= maxAttempts)
    ) {
        // Retrying stops for non-billing causes, non-retryable codes and used-up attempts. A null
        // maxAttempts allows unlimited retries.
        Timber.e(cause, "Error while setting up billing client.")
        false
    } else {
        val baseIntervalMs = 500 // Initial delay of 0.5 seconds
        // attempt counts from zero, so the delays run 500, 1000 and 2000 ms.
        val exponentialDelay = (2f.pow(attempt.toInt()) * baseIntervalMs).toLong()
        // With maxDelayMillis 3000, attempt 3 (4000 ms) waits 3000 ms.
        val delayWithLimit = minOf(exponentialDelay, maxDelayMillis.toLong())
        Timber.d(
            "Error while setting up billing client " +
                    "(${cause.message}). \nRetrying (Attempt: $attempt, Delay: $delayWithLimit ms)..",
        )
        delay(delayWithLimit)
        true
    }
}.catch { cause ->
    if (cause is BillingException) {
        if (cause.isRetryable) {
            // A retryable cause here means the attempts ran out.
            emit(BillingManager.BillingState.NotAvailable)
        } else {
            emit(BillingManager.BillingState.Error)
        }
    } else {
        // Other exceptions reach the collector unchanged.
        throw cause
    }
}
