/*
 * Converts SearchHangoutResults to and from JSON objects with the keys radius, location, items and
 * paging, and hands each value to an adapter taken from Moshi. Because the three optional
 * properties simply stay null when their keys are absent, no defaults mask is kept and the primary
 * constructor is always used. Only items is required.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.Location
import com.fentevia.api.cs.model.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchHangoutResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchHangoutResults>() {
    /**
     * A name's position in this list is the branch index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("radius", "location", "items", "paging")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "radius")
    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(),
            "location")
    private val listOfSearchHangoutAdapter: JsonAdapter<List<SearchHangout>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchHangout::class.java),
            emptySet(), "items")
    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java, emptySet(), "paging")

    override fun toString(): String = "GeneratedJsonAdapter(SearchHangoutResults)"

    override fun fromJson(reader: JsonReader): SearchHangoutResults {
        var radius: Int? = null
        var location: Location? = null
        var items: List<SearchHangout>? = null
        var paging: Paging? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Any unknown key is skipped together with its value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> radius = this.nullableIntAdapter.fromJson(reader)
                1 -> location = this.nullableLocationAdapter.fromJson(reader)
                // If items arrives as JSON null, parsing fails here with unexpectedNull. If the
                // key never arrives, parsing fails after the loop with missingProperty. If the key
                // appears twice, the last value wins.
                2 -> {
                    items = this.listOfSearchHangoutAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)
                }
                3 -> paging = this.nullablePagingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (items == null)
            throw Util.missingProperty("items", "items", reader)
        return SearchHangoutResults(radius, location, items, paging)
    }

    /**
     * Writes the four keys in a fixed order, whatever order they were read in; a null object is
     * rejected.
     */
    override fun toJson(wtr: JsonWriter, dt: SearchHangoutResults?) {
        if (dt == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        wtr.beginObject()
        wtr.name("radius")
        this.nullableIntAdapter.toJson(wtr, dt.radius)
        wtr.name("location")
        this.nullableLocationAdapter.toJson(wtr, dt.location)
        wtr.name("items")
        this.listOfSearchHangoutAdapter.toJson(wtr, dt.items)
        wtr.name("paging")
        this.nullablePagingAdapter.toJson(wtr, dt.paging)
        wtr.endObject()
    }
}
