/*
 * Converts NotificationRequest.Push to and from a JSON object with a single optional Boolean key,
 * setting; unknown keys are skipped.
 */
package com.fentevia.api.cs.model

import com.fentevia.api.cs.model.NotificationRequest.Push
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationRequest_PushJsonAdapter(moshi: Moshi) : JsonAdapter<Push>() {
    private val options = JsonReader.Options.of(
        "setting"
    )

    /**
     * Uses the boxed Boolean type so the adapter can carry null; unlike allowGrouping in
     * NotificationData, a null setting is not an error here.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "setting"
    )

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(NotificationRequest.Push)") }

    override fun fromJson(reader: JsonReader): Push {
        reader.beginObject()

        var setting: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both {} and {"setting": null} yield Push(null), so this method has no error path
                // for missing or null values.
                0 -> setting =
                    nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Push(
            setting = setting
        )
    }

    /**
     * setting is written even when null, so its output form follows the writer's null handling; a
     * null Push throws.
     */
    override fun toJson(writer: JsonWriter, value_: Push?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setting")
        nullableBooleanAdapter.toJson(writer, value_.setting)
        writer.endObject()
    }
}
