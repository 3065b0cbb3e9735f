/*
 * Converts between JSON objects and ExploreTravelerLocation values with Moshi, and both string
 * properties, id and name, are required. fromJson walks the object's keys once and matches each
 * one against the options table. Matching values are read through the shared string adapter, and
 * any other key is skipped along with its value. toJson writes both properties back, always id
 * first and then name.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExploreTravelerLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreTravelerLocation>() {
    /**
     * Key order here fixes the indexes that selectName returns: "id" is 0 and "name" is 1,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
        )
    /**
     * One string adapter serves both properties; the "id" argument is only the property name
     * passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        kotlin.String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): ExploreTravelerLocation {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once with unexpectedNull. A key given twice
                // keeps its last value.
                0 -> id = (stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader))

                1 -> name = (stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader))

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after endObject, so a missing key is reported after the whole
        // object has been consumed.
        return ExploreTravelerLocation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Rejects a null value; a caller that must write null has to use the nullSafe wrapper the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value_: ExploreTravelerLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExploreTravelerLocation)"
}
