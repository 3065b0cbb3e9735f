/*
 * Converts one DatesAvailability entry to and from a JSON object with the keys startDate, endDate
 * and isAvailable. Both date fields are required and kept as plain strings with no date parsing,
 * while isAvailable may be null or missing. Unknown keys are skipped, and all three keys are
 * written back in the same order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostCalendarRequest_DatesAvailabilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostCalendarRequest.DatesAvailability>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startDate",
      "endDate", "isAvailable")

  /**
   * One String adapter serves both startDate and endDate; the name passed here is used only for
   * the Moshi lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "startDate")

  /**
   * The boxed Boolean type is requested so that a JSON null can come through as a Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
      "isAvailable")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(HostCalendarRequest.DatesAvailability)") }

  override fun fromJson(reader: JsonReader): HostCalendarRequest.DatesAvailability {
    reader.beginObject()
    var startDate: String? = null
    var endDate: String? = null
    var isAvailable: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          startDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startDate", "startDate", reader)
        }
        1 -> {
          endDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("endDate", "endDate", reader)
        }
        2 -> {
          // A JSON null and an absent key both leave isAvailable null, since the property has no
          // default that would tell the two apart.
          isAvailable = nullableBooleanAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed.
    if (startDate == null) {
      throw Util.missingProperty("startDate", "startDate", reader)
    }

    if (endDate == null) {
      throw Util.missingProperty("endDate", "endDate", reader)
    }

    return HostCalendarRequest.DatesAvailability(
        startDate,
        endDate,
        isAvailable
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: HostCalendarRequest.DatesAvailability?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)

    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)

    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isAvailable)

    writer.endObject()
  }
}
