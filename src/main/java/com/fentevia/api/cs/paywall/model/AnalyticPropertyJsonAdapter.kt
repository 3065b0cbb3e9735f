/*
 * Reads and writes AnalyticProperty as a JSON object with "key" and "value" fields. fromJson walks
 * the object once and matches each name against a prebuilt option table. It passes both values to
 * one shared nullable String adapter and leaves absent fields null. toJson always writes both
 * names and emits JSON null for null fields.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnalyticPropertyJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticProperty>() {
    /**
     * The order of these names sets the selectName results: 0 is key, 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AnalyticProperty").append(')')
    }

    override fun fromJson(reader: JsonReader): AnalyticProperty {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a name appears twice, the later value wins because each match overwrites the
                // local.
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AnalyticProperty(key, value)
    }

    override fun toJson(writer: JsonWriter, value: AnalyticProperty?) {
        // Only the object itself must be non-null; its fields may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
