/*
 * Reads and writes Friend.Language as a JSON object with the string keys "code" and "name", and
 * one nullable String adapter serves both. There is no mask or defaults constructor, so a key
 * missing from the input leaves that property null.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Friend_LanguageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Friend.Language>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Friend.Language").append(')') }

  override fun fromJson(reader: JsonReader): Friend.Language {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, whose name and
      // value are then both skipped. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      0 -> code = nullableStringAdapter.fromJson(reader)
      1 -> name = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Friend.Language(
        code = code,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Friend.Language?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
