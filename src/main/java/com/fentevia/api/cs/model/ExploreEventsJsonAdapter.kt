/*
 * Converts ExploreEvents to and from a JSON object with a required integer count and a required
 * top array. Elements of top go through the List<ExploreEvent> adapter Moshi builds around
 * ExploreEvent's own adapter. count is stored as read and is never compared with the length of
 * top.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExploreEventsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExploreEvents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "top")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val listOfExploreEventAdapter: JsonAdapter<List<ExploreEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExploreEvent::class.java),
      emptySet(), "top")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ExploreEvents").append(')')
    }

  override fun fromJson(reader: JsonReader): ExploreEvents {
    // Nullable locals let an absent key be told apart from a value of 0 or an empty list.
    var count: Int? = null
    var top: List<ExploreEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> top = listOfExploreEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top",
            "top", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty top array is accepted; only an absent count or top key throws missingProperty.
    return ExploreEvents(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        top = top ?: throw Util.missingProperty("top", "top", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Output always has count first, then top.
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("top")
    listOfExploreEventAdapter.toJson(writer, value_.top)
    writer.endObject()
  }
}
