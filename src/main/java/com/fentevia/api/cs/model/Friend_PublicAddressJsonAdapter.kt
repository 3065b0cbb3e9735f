/*
 * Reads and writes Friend.PublicAddress as a JSON object with the strings "description" and
 * "placeId" and the numbers "lat" and "lng". One nullable String adapter and one nullable boxed
 * Double adapter are each shared by a pair of keys. fromJson records the keys it finds in a
 * four-bit mask and then uses either the direct constructor or the cached defaults constructor.
 * toJson writes all four names in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Friend_PublicAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Friend.PublicAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "placeId", "lat",
      "lng")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * javaObjectType asks for java.lang.Double rather than the primitive, so a JSON null can be read
   * as a null coordinate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<Friend.PublicAddress>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Friend.PublicAddress").append(')') }

  override fun fromJson(reader: JsonReader): Friend.PublicAddress {
    var description: String? = null
    var placeId: String? = null
    var lat: Double? = null
    var lng: Double? = null
    // Bits 0 to 3 stand for description, placeId, lat and lng in that order, matching their
    // indices in options.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
        description = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000001.inv()
      }
      1 -> {
        placeId = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000002.inv()
      }
      2 -> {
        lat = nullableDoubleAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000004.inv()
      }
      3 -> {
        lng = nullableDoubleAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000008.inv()
      }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means all four low bits were cleared. Example: an object holding only lat and lng
    // gives 0xFFFFFFF3, so description and placeId take their defaults through reflection.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Friend.PublicAddress(
        description = description,
        placeId = placeId,
        lat = lat,
        lng = lng
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Friend.PublicAddress::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // The set bits in the mask tell the constructor which of these arguments to ignore. Any
      // exception the constructor throws arrives wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          description,
          placeId,
          lat,
          lng,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Friend.PublicAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("placeId")
    nullableStringAdapter.toJson(writer, value_.placeId)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
