/*
 * Reads and writes ExploreHostLocation as a JSON object with two required string keys, id and
 * name, through a single shared String adapter. fromJson collects both values into locals, ignores
 * any other keys, and constructs the result only after the object is closed and both values are
 * confirmed non-null.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExploreHostLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreHostLocation>() {
    private val options = JsonReader.Options.of("id", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString() = "GeneratedJsonAdapter(ExploreHostLocation)"

    override fun fromJson(reader: JsonReader): ExploreHostLocation {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys need skipName before skipValue, because selectName leaves the
                    // name unconsumed on -1.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // An object such as {"id":"a"} reaches this point with name still null, so it fails here
        // rather than inside the loop.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        return ExploreHostLocation(id, name)
    }

    override fun toJson(writer: JsonWriter, value_: ExploreHostLocation?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
