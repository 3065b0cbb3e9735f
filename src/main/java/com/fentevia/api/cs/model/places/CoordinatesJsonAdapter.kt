/*
 * Reads and writes Coordinates as a JSON object with the keys lat, lng and bbox. fromJson matches
 * each name against a fixed option list, hands the value to a Double or nullable String adapter,
 * and clears one mask bit for each key it sees. When all three keys appeared, it calls the
 * constructor directly. Otherwise it calls the synthetic default-argument constructor through
 * reflection, caching it in constructorRef, so Coordinates' declared defaults fill the missing
 * fields.
 */
package com.fentevia.api.cs.model.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates>() {
  /**
   * The index order here is what selectName returns and what the when branches rely on: 0 is lat,
   * 1 is lng, 2 is bbox.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "bbox")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, kotlin.collections.emptySet(), "lat")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(java.lang.String::class.java, kotlin.collections.emptySet(), "bbox")

  @Volatile
  private var constructorRef: Constructor<Coordinates>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Coordinates").append(')')
  }

  override fun fromJson(reader: JsonReader): Coordinates {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var bbox: String? = null
    // Bit 0 is lat, bit 1 is lng and bit 2 is bbox; a bit that is still set after the loop means
    // that key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for lat throws a JsonDataException instead of falling back to
          // the NaN default.
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          mask0 = mask0 and (-1 - 1)
        }
        1 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
          mask0 = mask0 and (-1 - 2)
        }
        2 -> {
          bbox = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (-1 - 4)
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits cleared, meaning every key was present. For example, JSON
    // without bbox leaves mask0 at 0xfffffffc and takes the reflective path below.
    @Suppress("DEPRECATION")
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Coordinates(
          lat = lat,
          lng = lng,
          bbox = bbox
      )
    }
    // Concurrent first calls may each resolve the constructor, and the last write wins; @Volatile
    // makes the stored reference visible to other threads.
    val localConstructor: Constructor<Coordinates> = this.constructorRef ?:
        Coordinates::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, java.lang.String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The synthetic constructor substitutes defaults (NaN, NaN, null) for every parameter whose
    // mask bit is still set, so the placeholder 0.0 values are ignored; the trailing null fills
    // the marker slot.
    return localConstructor.newInstance(
        lat,
        lng,
        bbox,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Coordinates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("bbox")
    nullableStringAdapter.toJson(writer, value_.bbox)
    writer.endObject()
  }
}
