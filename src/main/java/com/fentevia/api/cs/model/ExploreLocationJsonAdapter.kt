/*
 * Converts ExploreLocation to and from a JSON object with the keys id, coordinates and name. The
 * two string fields share one String adapter. The nested coordinates object is delegated to
 * whatever Coordinates adapter Moshi provides. fromJson accepts the keys in any order, ignores
 * extra keys, and raises a JsonDataException through Util when a key is null or absent.
 */
package com.fentevia.api.cs.model

import com.fentevia.api.cs.model.places.Coordinates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExploreLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreLocation>() {
    private val options = JsonReader.Options.of("id", "coordinates", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Looked up once here, so every fromJson and toJson call reuses the same Coordinates adapter.
     */
    private val coordinatesAdapter: JsonAdapter<Coordinates> =
        moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")
    override fun toString() = "GeneratedJsonAdapter(ExploreLocation)"

    override fun fromJson(reader: JsonReader): ExploreLocation {
        reader.beginObject()
        var id: String? = null
        var coordinates: Coordinates? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next key, even
                    // when the unknown value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    coordinates = coordinatesAdapter.fromJson(reader)
                    // Any failure inside the Coordinates adapter propagates from here; the
                    // adapter's own null result is caught by the check that follows.
                    if (coordinates == null) throw Util.unexpectedNull("coordinates", "coordinates", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // Only here is it known whether all three keys arrived; a missing one reports its JSON
        // name.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (coordinates == null) throw Util.missingProperty("coordinates", "coordinates", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        return ExploreLocation(id, coordinates, name)
    }

    override fun toJson(writer: JsonWriter, value_: ExploreLocation?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Key order in the output is fixed as id, coordinates, name, whatever the order in which
        // they were read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
