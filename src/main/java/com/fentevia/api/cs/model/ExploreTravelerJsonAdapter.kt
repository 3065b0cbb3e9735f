/*
 * Converts ExploreTraveler to and from a JSON object with five required keys: id, firstName,
 * isVerified, home and pictureUrl. fromJson collects each key into a nullable local as it appears,
 * in any order, and checks that all five were found only after endObject. toJson writes them back
 * in declaration order. Nested home values go through the adapter Moshi supplies for
 * ExploreTravelerLocation.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class ExploreTravelerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreTraveler>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "isVerified",
      "home", "pictureUrl")

  /**
   * One string adapter serves id, firstName and pictureUrl; the "id" argument is only the field
   * name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Uses the primitive boolean type; a JSON null is still caught by the null check below and
   * reported through unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVerified")

  private val exploreTravelerLocationAdapter: JsonAdapter<ExploreTravelerLocation> =
      moshi.adapter(ExploreTravelerLocation::class.java, emptySet(), "home")

  override fun toString(): String = "GeneratedJsonAdapter(ExploreTraveler)"

  override fun fromJson(reader: JsonReader): ExploreTraveler {
    var id: String? = null
    var firstName: String? = null
    var isVerified: Boolean? = null
    var home: ExploreTravelerLocation? = null
    var pictureUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped with their values, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName",
            reader)
        2 -> isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified", "isVerified",
            reader)
        3 -> home = exploreTravelerLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home",
            reader)
        4 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "pictureUrl",
            reader)
      }
    }
    reader.endObject()
    // Each required slot is checked in turn, so the first absent key in the order id, firstName,
    // isVerified, home, pictureUrl is the one reported.
    return ExploreTraveler(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        isVerified = isVerified ?: throw Util.missingProperty("isVerified", "isVerified", reader),
        home = home ?: throw Util.missingProperty("home", "home", reader),
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "pictureUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreTraveler?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("isVerified")
    booleanAdapter.toJson(writer, value_.isVerified)
    writer.name("home")
    exploreTravelerLocationAdapter.toJson(writer, value_.home)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.endObject()
  }
}
