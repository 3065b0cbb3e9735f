/*
 * Reads and writes NotificationSettings.Email as a JSON object with a string setting and a string
 * array available. It works like the NotificationSettings adapter: names are matched by index,
 * values are collected into nullable locals, both keys are required and unknown keys are skipped.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 *  {NotificationSettings.Email} adapter.
 *
 */
class NotificationSettings_EmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettings.Email>() {
    /**
     * Index 0 is setting and index 1 is available; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("setting", "available")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "setting")

    /**
     * The list type is requested as MutableList of String. On the JVM that is the same
     * java.util.List type the read-only Kotlin List property uses.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "available")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSettings.Email)"

    override fun fromJson(reader: JsonReader): NotificationSettings.Email {
        var setting: String? = null
        var available: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    setting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setting",
                        "setting", reader)
                }
                1 -> {
                    // A null array fails here. An empty array is accepted and gives an empty list.
                    available = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("available", "available", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Email has no defaults, so if either key is absent the read fails, even when the other
        // key was read.
        return NotificationSettings.Email(
            setting = setting ?: throw Util.missingProperty("setting", "setting", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettings.Email?) {
        // A null Email is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setting")
        stringAdapter.toJson(writer, value_.setting)

        writer.name("available")
        listOfStringAdapter.toJson(writer, value_.available)

        writer.endObject()
    }
}
