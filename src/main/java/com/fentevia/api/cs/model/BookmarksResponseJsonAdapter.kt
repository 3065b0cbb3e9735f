/*
 * Converts BookmarksResponse to and from JSON with Moshi. Both properties are required and have no
 * defaults, so fromJson needs no bitmask or reflective constructor. It fills two nullable locals
 * and then calls the constructor directly, failing if either key was absent or null.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookmarksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items", "paging")

    private val listOfBookmarkAdapter: JsonAdapter<List<Bookmark>> =
            moshi.adapter<List<Bookmark>>(Types.newParameterizedType(List::class.java, Bookmark::class.java),
      emptySet(), "items")

    private val pagingAdapter: JsonAdapter<Paging> = moshi.adapter<Paging>(Paging::class.java,
      emptySet(), "paging")

    override fun toString()= buildString(39) {
        append("GeneratedJsonAdapter(").append("BookmarksResponse").append(')') }

    override fun fromJson(reader: JsonReader): BookmarksResponse {
        // Null here means the key has not been read yet.
        var result0: List<Bookmark>? = null
        var result1: Paging? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required property throws at once, naming the
                // property and the reader's path.
                0 -> result0 = listOfBookmarkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                1 -> result1 = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging",
                        reader)
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, which becomes a missing-property error
        // because no default exists.
        return BookmarksResponse(
            items = result0 ?: throw Util.missingProperty("items", "items", reader),
            paging = result1 ?: throw Util.missingProperty("paging", "paging", reader)
        )
    }

    /**
     * Null input throws. Otherwise items and then paging are written.
     */
    override fun toJson(writer: JsonWriter, value_: BookmarksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfBookmarkAdapter.toJson(writer, value_.items)

        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)

        writer.endObject()
    }
}
