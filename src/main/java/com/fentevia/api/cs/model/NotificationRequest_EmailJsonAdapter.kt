/*
 * Converts NotificationRequest.Email to and from a JSON object whose only recognised key, setting,
 * must hold a non-null string; other keys are skipped on reading.
 */
package com.fentevia.api.cs.model

import com.fentevia.api.cs.model.NotificationRequest.Email
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationRequest_EmailJsonAdapter(moshi: Moshi) : JsonAdapter<Email>() {
    private val options = JsonReader.Options.of(
        "setting"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "setting"
    )

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(NotificationRequest.Email)") }

    override fun fromJson(reader: JsonReader): Email {
        reader.beginObject()

        var setting: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for setting throws immediately instead of waiting for the
                // missing-property check, and a repeated setting keeps the last value.
                0 -> setting =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "setting", "setting", reader
                    )
            }
        }
        reader.endObject()

        // An object without setting, such as {}, fails here with missingProperty only after the
        // whole object has been consumed.
        return Email(
            setting = setting ?: throw Util.missingProperty(
                "setting", "setting", reader
            )
        )
    }

    /**
     * Writes an object holding just the setting string; passing null instead of an Email throws.
     */
    override fun toJson(writer: JsonWriter, value_: Email?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setting")
        stringAdapter.toJson(writer, value_.setting)
        writer.endObject()
    }
}
