/*
 * Reads and writes Location as a JSON object with the numeric keys lat and lng, both decoded and
 * encoded by one nullable Double adapter. fromJson clears one mask bit for each key it sees. With
 * both keys present it calls the constructor directly. Otherwise it calls a cached reflective
 * constructor with the mask, so an omitted coordinate takes the class default. toJson writes both
 * keys every time.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  /**
   * Cached after the first lookup; volatile so other threads see it, and concurrent first calls
   * only duplicate the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Location>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }

  public override fun fromJson(reader: JsonReader): Location {
    var lat: Double? = null
    var lng: Double? = null
    // lat clears bit 1 and lng clears bit 2; both read gives -4, while only lat gives -2, which
    // leaves bit 2 set so lng is defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          // A JSON null still clears the bit, so it yields a null lat rather than the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no defaults are needed
    if (mask0 == -4) {
      return Location(
        lat = lat,
        lng = lng,
      )
    }
    // Missing properties are filled with their defaults by the synthetic constructor
    val localConstructor: Constructor<Location> = this.constructorRef
        ?: Location::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The parameter list requested above must follow Location's property order, then the mask int,
    // then the marker, which the null fills.
    return localConstructor.newInstance(lat, lng, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
