/*
 * Reads and writes ExploreEvent as a JSON object whose four string fields are all required.
 * fromJson stores each value by its index in options, sharing one String adapter, and builds the
 * event only after the object ends, so a field missing anywhere fails the whole read. Unknown keys
 * are skipped, and a repeated key keeps its last value.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExploreEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExploreEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "startDate", "pictureUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExploreEvent").append(')')
    }

  override fun fromJson(reader: JsonReader): ExploreEvent {
    var id: String? = null

    var name: String? = null

    var startDate: String? = null

    var pictureUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here through Util.unexpectedNull, separately from an
        // absent key, which fails later through Util.missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        3 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl",
            "pictureUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here never appeared in the object, e.g.
    // {"id":"1","name":"a","startDate":"x"} throws for pictureUrl.
    return ExploreEvent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "pictureUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the fixed order id, name, startDate, pictureUrl, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.endObject()
  }
}
