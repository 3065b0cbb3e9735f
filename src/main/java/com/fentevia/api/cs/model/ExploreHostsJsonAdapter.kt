/*
 * Converts ExploreHosts to and from a JSON object holding a count and a top array. fromJson reads
 * the two keys in any order and skips all others. It requires both keys to be present and non-null
 * before constructing the result. toJson writes count and then top, delegating each element of the
 * list to the ExploreHost adapter obtained through Moshi.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExploreHostsJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreHosts>() {
    private val options = JsonReader.Options.of("count", "top")
    /**
     * Integer.TYPE selects the primitive int adapter, so the reader rejects numbers that are
     * fractional, such as 2.5, or that fall outside the Int range.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "count")
    private val listOfExploreHostAdapter: JsonAdapter<List<ExploreHost>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExploreHost::class.java), emptySet(), "top")
    override fun toString() = "GeneratedJsonAdapter(ExploreHosts)"

    override fun fromJson(reader: JsonReader): ExploreHosts {
        reader.beginObject()
        var count: Int? = null
        var top: List<ExploreHost>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) throw Util.unexpectedNull("count", "count", reader)
                }
                1 -> {
                    top = listOfExploreHostAdapter.fromJson(reader)
                    if (top == null) throw Util.unexpectedNull("top", "top", reader)
                }
            }
        }
        reader.endObject()
        if (count == null) throw Util.missingProperty("count", "count", reader)
        // count is never compared with top.size, so a count of 10 alongside 3 entries is accepted.
        if (top == null) throw Util.missingProperty("top", "top", reader)
        return ExploreHosts(count, top)
    }

    override fun toJson(writer: JsonWriter, value_: ExploreHosts?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("top")
        listOfExploreHostAdapter.toJson(writer, value_.top)
        writer.endObject()
    }
}
