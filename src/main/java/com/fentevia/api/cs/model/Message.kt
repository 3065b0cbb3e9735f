package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a Message parsed from JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Message(
    /**
     * Unique identifier of the Message
     */
    val id: String? = null,

    /**
     * Indicates if the current user has sent this message,
     * false indicates it was sent from the other side
     */
    val isAuthorMe: Boolean = false,

    /**
     * If this message is a system message (i.e. "someone accepted your request to stay!") then this field is filled
     */
    val systemMessage: SystemMessage? = null,

    /**
     * Indicates if this message has been deleted
     */
    val isDeleted: Boolean = false,

    /**
     * Date that the message was sent at
     */
    val sentAt: String? = null,

    /**
     * The body of the actual Message
     */
    val body: String? = null
) : Parcelable, Comparable<Message> {
    companion object {
        @JvmField val FIELDS_DELIMITER: CharSequence = "{FIELDS_DELIMITER}"

        @JvmStatic
        fun create(body: String?): Message {
            // id and sentAt are empty strings, not null. Under compareTo, an empty sentAt sorts
            // after null ones but before any non-empty one.
            return Message(
                "",
                false,
                null,
                false,
                "",
                body
            )
        }
    }

    /**
     * Orders by sentAt as a plain string comparison, so the order is chronological only when all
     * values share a lexically sortable format. A null sentAt sorts before any non-null one, and
     * two nulls compare equal.
     */
    override fun compareTo(other: Message): Int {
        val myCreatedAt = sentAt
        val otherCreatedAt = other.sentAt
        return if (myCreatedAt == null && otherCreatedAt == null) {
            0
        } else if (myCreatedAt != null && otherCreatedAt != null) {
            myCreatedAt.compareTo(otherCreatedAt)
        } else if (myCreatedAt == null) {
            -1
        } else {
            1
        }
    }

    val isSystem: Boolean
        /**
         * Indicates if this message is a System Message (i.e. "someone accepted your request to stay!")
         */
        get() = systemMessage != null
}
