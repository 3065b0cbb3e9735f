/*
 * Holds an error for the UI as a string resource id, a retry flag and a random 64-bit value.
 * Because randomBits is part of equals and hashCode, two messages with the same text and flag
 * still count as different, so showing the same error again yields a new value. The secondary
 * constructor takes those bits from a random UUID, and the primary one accepts them directly.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import java.util.UUID

@Immutable
class ErrorMessage(@StringRes val messageId: Int, val randomBits: Long, val retryable: Boolean) {

    // Each new message gets a random id
    constructor(@StringRes messageId: Int, retryable: Boolean) :
        this(messageId, UUID.randomUUID().mostSignificantBits, retryable)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ErrorMessage) {
            return false
        }

        if (randomBits != other.randomBits) {
            return false
        }

        if (messageId != other.messageId) {
            return false
        }

        if (retryable != other.retryable) {
            return false
        }

        return true
    }

    override fun toString(): String = "ErrorMessage(" +
        "id=${randomBits}, messageId=$messageId, retryable=$retryable)"

    /**
     * Mixes the three fields with a multiplier of 31, using the same fields that equals compares.
     */
    override fun hashCode(): Int = (randomBits.hashCode() * 31 + messageId.hashCode()) * 31 + retryable.hashCode()

}
