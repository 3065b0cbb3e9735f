/*
 * Reads and writes ExploreTravelers JSON objects with Moshi, and both count and top must be
 * present and non-null. Each key is matched by index against options. count goes through an int
 * adapter, and top goes through a list adapter that hands each element to the adapter Moshi holds
 * for ExploreTraveler. Unknown keys are skipped, and toJson emits count before top.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExploreTravelersJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreTravelers>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "count",
            "top",
        )
    /**
     * Asks for the primitive int type, which matches the non-null count property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        kotlin.Int::class.javaPrimitiveType!!,
        emptySet(),
        "count",
    )
    /**
     * Built from a parameterized List<ExploreTraveler> type so that the lookup knows the element
     * type and decodes each element as ExploreTraveler.
     */
    private val listOfExploreTravelerAdapter: JsonAdapter<List<ExploreTraveler>> =
        moshi.adapter<List<ExploreTraveler>>(
            Types.newParameterizedType(
                List::class.java,
                ExploreTraveler::class.java,
            ),
            emptySet(),
            "top",
        )

    override fun fromJson(reader: JsonReader): ExploreTravelers {
        var count: Int? = null
        var top: List<ExploreTraveler>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key fails here with unexpectedNull, and a key given
                // twice keeps its last value.
                0 -> count = (intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader))

                1 -> top = (listOfExploreTravelerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("top", "top", reader))

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are detected only after the object closes, so this error follows a full
        // read of the object and names the first absent property, count before top.
        return ExploreTravelers(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            top = top ?: throw Util.missingProperty("top", "top", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExploreTravelers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("top")
        listOfExploreTravelerAdapter.toJson(writer, value_.top)
        writer.endObject()
    }

    /**
     * Label for logs and debugging output; it never appears in the JSON.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ExploreTravelers)"
}
