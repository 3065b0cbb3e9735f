/*
 * Converts NotificationRequest to and from a JSON object with Moshi, using one adapter each for
 * category, email and push. fromJson collects the three values in locals over a single pass. It
 * then calls the constructor directly with no defaults mask, so every property must be settable
 * from what was read.
 */
package com.fentevia.api.cs.model

import com.fentevia.api.cs.model.NotificationRequest.Email
import com.fentevia.api.cs.model.NotificationRequest.Push
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationRequest>() {
    private val options = JsonReader.Options.of(
        "category",
        "email",
        "push"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "category"
    )

    private val nullableEmailAdapter: JsonAdapter<Email?> = moshi.adapter(
        Email::class.java,
        emptySet(),
        "email"
    )

    private val nullablePushAdapter: JsonAdapter<Push?> = moshi.adapter(
        Push::class.java,
        emptySet(),
        "push"
    )

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(NotificationRequest)") }

    override fun fromJson(reader: JsonReader): NotificationRequest {
        reader.beginObject()

        var category: String? = null
        var email: Email? = null
        var push: Push? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for category throws at once, while an absent key is caught only
                // after the loop by missingProperty, so the two cases give different errors.
                0 -> category =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category", "category", reader
                    )
                // Both a JSON null and an absent key leave email or push as null, and a repeated
                // key keeps its last value.
                1 -> email =
                    nullableEmailAdapter.fromJson(reader)
                2 -> push =
                    nullablePushAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return NotificationRequest(
            category = category ?: throw Util.missingProperty(
                "category", "category", reader
            ),
            email = email,
            push = push
        )
    }

    /**
     * Always writes all three names, handing a null email or push to its adapter; a null request
     * is rejected because this adapter is not null-safe itself.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("email")
        nullableEmailAdapter.toJson(writer, value_.email)
        writer.name("push")
        nullablePushAdapter.toJson(writer, value_.push)
        writer.endObject()
    }
}
