/*
 * Converts Prediction to and from a JSON object with the keys id, name, coordinates, address and
 * mapbox. fromJson decodes each value through an adapter obtained from the Moshi instance,
 * including the Coordinates adapter for the nested object, and clears one mask bit for each key
 * seen. id, name and coordinates reject an explicit JSON null, while address and mapbox accept it.
 * With all five keys present it calls the constructor directly; otherwise a cached reflective
 * constructor receives the mask.
 */
package com.fentevia.api.cs.model.places

import com.fentevia.api.cs.model.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PredictionJsonAdapter(moshi: Moshi) : JsonAdapter<Prediction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "coordinates",
      "address", "mapbox")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

  private val coordinatesAdapter: JsonAdapter<Coordinates> =
      moshi.adapter(Coordinates::class.java, kotlin.collections.emptySet(), "coordinates")

  private val nullableAddressAdapter: JsonAdapter<Address?> =
      moshi.adapter(Address::class.java, kotlin.collections.emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(java.lang.String::class.java, kotlin.collections.emptySet(), "mapbox")

  @Volatile
  private var constructorRef: Constructor<Prediction>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Prediction").append(')')
  }

  override fun fromJson(reader: JsonReader): Prediction {
    var id: String? = null
    var name: String? = null
    var coordinates: Coordinates? = null
    var address: Address? = null
    var mapbox: String? = null
    // Bits 0 to 4 track id, name, coordinates, address and mapbox in option order.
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
          // stringAdapter is non-nullable, so the elvis fires only on a JSON null, which becomes a
          // JsonDataException naming the field.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (-1 - 1)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (-1 - 2)
        }
        2 -> {
          coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates",
              "coordinates", reader)
          mask0 = mask0 and (-1 - 4)
        }
        3 -> {
          // A null address still counts as present, so its mask bit clears even when the value is
          // null.
          address = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and (-1 - 8)
        }
        4 -> {
          mapbox = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (-1 - 16)
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits cleared. For example, omitting mapbox leaves bit 4 set, so
    // mask0 is 0xfffffff0 and control falls through to the reflective constructor.
    @Suppress("DEPRECATION")
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Prediction(
          id = id as String,
          name = name as String,
          coordinates = coordinates as Coordinates,
          address = address,
          mapbox = mapbox
      )
    }
    // The parameter types follow Prediction's primary constructor, then the Int mask and the
    // marker type; the lookup happens once and the result is cached.
    val localConstructor: Constructor<Prediction> = this.constructorRef ?:
        Prediction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Coordinates::class.java, Address::class.java, java.lang.String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Fields that were never read arrive as null, but their set mask bits tell the constructor to
    // use the declared defaults instead.
    return localConstructor.newInstance(
        id,
        name,
        coordinates,
        address,
        mapbox,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Prediction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written in the same fixed order, and coordinates is delegated to
    // the Moshi-resolved Coordinates adapter.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("mapbox")
    nullableStringAdapter.toJson(writer, value_.mapbox)
    writer.endObject()
  }
}
