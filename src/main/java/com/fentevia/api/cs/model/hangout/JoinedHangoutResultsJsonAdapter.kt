/*
 * Converts JoinedHangoutResults to and from a JSON object that has an items array and an optional
 * paging object. fromJson requires items and rejects both an explicit null and an absent key,
 * while paging may be null or missing. Unknown keys are skipped, and toJson writes both keys in
 * order.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JoinedHangoutResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JoinedHangoutResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "paging")

  private val listOfJoinedHangoutAdapter: JsonAdapter<List<JoinedHangout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JoinedHangout::class.java),
      emptySet(), "items")

  private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java,
      emptySet(), "paging")

  /**
   * Capacity 42 equals 21 prefix characters, 20 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JoinedHangoutResults").append(')') }

  override fun fromJson(reader: JsonReader): JoinedHangoutResults {
    reader.beginObject()
    var items: List<JoinedHangout>? = null
    var paging: Paging? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for items fails immediately, reporting the key name and the reader path.
          items = listOfJoinedHangoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
        }
        1 -> paging = nullablePagingAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No defaults constructor is needed because both properties are passed directly; an absent
    // items key fails here, after the whole object has been consumed.
    return JoinedHangoutResults(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        paging = paging)
  }

  override fun toJson(writer: JsonWriter, value: JoinedHangoutResults?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfJoinedHangoutAdapter.toJson(writer, value.items)
    writer.name("paging")
    nullablePagingAdapter.toJson(writer, value.paging)
    writer.endObject()
  }
}
