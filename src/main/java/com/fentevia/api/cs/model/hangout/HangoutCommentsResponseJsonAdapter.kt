/*
 * Reads and writes HangoutCommentsResponse as a JSON object with the two keys items and paging,
 * each handled by a child adapter from the given Moshi instance. Both keys are required, so
 * fromJson fails rather than build a response with either one missing or null.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HangoutCommentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HangoutCommentsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("items", "paging")

  /**
   * MutableList resolves to java.util.List, so Moshi supplies its list adapter, which reads each
   * element with the HangoutComment adapter.
   */
  private val listOfHangoutCommentAdapter: JsonAdapter<List<HangoutComment>> = moshi.adapter<List<HangoutComment>>(Types.newParameterizedType(MutableList::class.java,
      HangoutComment::class.java), emptySet(), "items")

  private val pagingAdapter: JsonAdapter<Paging> = moshi.adapter<Paging>(Paging::class.java,
      emptySet(), "paging")

  override fun toString(): String = "GeneratedJsonAdapter(HangoutCommentsResponse)"

  override fun fromJson(reader: JsonReader): HangoutCommentsResponse {
    reader.beginObject()
    var items: List<HangoutComment>? = null
    var paging: Paging? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws unexpectedNull at once, while an absent key is caught after the
        // loop by missingProperty.
        0 -> items = listOfHangoutCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)
      }
    }
    reader.endObject()
    return HangoutCommentsResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader)
    )
  }

  /**
   * Null input throws; wrap this adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: HangoutCommentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfHangoutCommentAdapter.toJson(writer, value_.items)
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.endObject()
  }
}
