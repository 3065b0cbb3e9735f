/*
 * Converts HostCalendarRequest to and from a JSON object whose single required key, dates, holds a
 * list parsed by a Moshi list adapter for DatesAvailability. Unknown keys are skipped, and a null
 * or absent dates value makes the read fail.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HostCalendarRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostCalendarRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dates")

  private val listOfDatesAvailabilityAdapter:
      JsonAdapter<List<HostCalendarRequest.DatesAvailability>> =
      moshi.adapter<List<HostCalendarRequest.DatesAvailability>>(Types.newParameterizedType(List::class.java,
      HostCalendarRequest.DatesAvailability::class.java), emptySet(),
      "dates")


  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(HostCalendarRequest)") }

  override fun fromJson(reader: JsonReader): HostCalendarRequest {
    reader.beginObject()
    var dates: List<HostCalendarRequest.DatesAvailability>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for dates is rejected here at once, before the absent-key check
          // below.
          dates = listOfDatesAvailabilityAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dates", "dates", reader)
        }
      }
    }
    reader.endObject()
    // Reached only when the key never appeared; if it appears twice, the last value read wins.
    if (dates == null) {
      throw Util.missingProperty("dates", "dates", reader)
    }
    // No property has a default value, so the constructor is called directly without a mask.
    return HostCalendarRequest(
        dates
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: HostCalendarRequest?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dates")
    listOfDatesAvailabilityAdapter.toJson(writer, value_.dates)

    writer.endObject()
  }
}
