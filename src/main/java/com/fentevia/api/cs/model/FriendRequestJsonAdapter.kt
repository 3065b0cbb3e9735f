/*
 * Converts FriendRequest to and from a JSON object for Moshi, using delegate adapters that are
 * fetched once from the Moshi instance at construction. fromJson reads keys in any order into
 * nullable locals, then checks that every required field was seen before it builds the model.
 * toJson writes all seven keys in a fixed order. A required field fails both on an explicit null
 * and on an absent key, each with its own error.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

@Suppress(
    "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE",
    "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE",
)
class FriendRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FriendRequest>() {
    /**
     * The key order here sets the indexes that selectName returns in fromJson, so reordering it
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "from",
        "to",
        "createdAt",
        "updatedAt",
        "status",
        "isDeleted"
    )

    private val stringAdapter: JsonAdapter<String>
    private val dateAdapter: JsonAdapter<Date>
    private val requestStatusAdapter: JsonAdapter<FriendRequest.RequestStatus>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        val emptySet = emptySet<Annotation>()
        // One String adapter is shared by id, from and to, and one Date adapter by both
        // timestamps.
        stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
        dateAdapter = moshi.adapter(Date::class.java, emptySet, "createdAt")
        requestStatusAdapter =
            moshi.adapter(
                FriendRequest.RequestStatus::class.java,
                emptySet,
                "status"
            )
        // The boxed Boolean class lets the delegate accept and emit JSON null, which isDeleted
        // allows.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "isDeleted")
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(FriendRequest)")
        }
    }

    override fun fromJson(reader: JsonReader): FriendRequest {
        reader.beginObject()
        var id: String? = null
        var from: String? = null
        var to: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var status: FriendRequest.RequestStatus? = null
        var isDeleted: Boolean? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field throws here at once, before the
                    // rest of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    from = stringAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }
                2 -> {
                    to = stringAdapter.fromJson(reader)
                    if (to == null) {
                        throw Util.unexpectedNull("to", "to", reader)
                    }
                }
                3 -> {
                    createdAt = dateAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                4 -> {
                    updatedAt = dateAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
                5 -> {
                    status = requestStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                // isDeleted is the only field accepted as null; an explicit null and a missing key
                // both leave it null.
                6 -> isDeleted = nullableBooleanAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // These checks catch required keys that never appeared. For example, an object without
        // "status" leaves status null and throws missingProperty even when every other key was
        // present.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (from == null) {
            throw Util.missingProperty("from", "from", reader)
        }
        if (to == null) {
            throw Util.missingProperty("to", "to", reader)
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader)
        }
        if (updatedAt == null) {
            throw Util.missingProperty("updatedAt", "updatedAt", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        // The checks above smart-cast every local to non-null, which matches the model's non-null
        // parameters.
        return FriendRequest(id, from, to, createdAt, updatedAt, status, isDeleted)
    }

    override fun toJson(writer: JsonWriter, value_: FriendRequest?) {
        // A null model is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("status")
        requestStatusAdapter.toJson(writer, value_.status)
        // Whether a null isDeleted appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("isDeleted")
        nullableBooleanAdapter.toJson(writer, value_.isDeleted)
        writer.endObject()
    }
}
