/*
 * Reads and writes ExploreRequest as a JSON object with a required string latLng and an optional
 * string bbox. fromJson records in an Int bit mask which defaulted parameters were seen. It then
 * builds the value either directly or through Kotlin's default-arguments constructor, which is
 * looked up by reflection and cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class ExploreRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latLng", "bbox")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "latLng")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bbox")

  @Volatile
  private var constructorRef: Constructor<ExploreRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ExploreRequest)"

  override fun fromJson(reader: JsonReader): ExploreRequest {
    var latLng: String? = null
    var bbox: String? = null
    // A set bit means use the default: -1 is 0xFFFFFFFF, and clearing bit 1 for bbox gives
    // 0xFFFFFFFD.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
        // A JSON null for latLng fails here at once, while an absent key fails only after the
        // whole object is read.
        0 -> latLng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latLng", "latLng", reader)
        1 -> {
          // An explicit JSON null still counts as present and overrides the default with null.
          bbox = nullableStringAdapter.fromJson(reader)
          // Mark bbox as present so its default value is not applied.
          mask = mask and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // True only when bbox was seen, so no default is needed and the plain constructor is called.
    if (mask == 0xFFFFFFFD.toInt()) {
      // Constructor invocation optimized for zero-reflection in the common case
      return ExploreRequest(
          latLng = latLng ?: throw Util.missingProperty("latLng", "latLng", reader),
          bbox = bbox
      )
    }
    val constructor = constructorRef ?: ExploreRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return constructor.newInstance(
        latLng ?: throw Util.missingProperty("latLng", "latLng", reader),
        bbox,
        mask,
        /* DefaultConstructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latLng")
    stringAdapter.toJson(writer, value_.latLng)
    writer.name("bbox")
    nullableStringAdapter.toJson(writer, value_.bbox)
    writer.endObject()
  }
}
