/*
 * Converts CancelEvent to and from a JSON object with one optional cancelAll key. fromJson records
 * in a bit mask whether the key appeared, then builds the object either directly or through the
 * Kotlin default-arguments constructor, looked up by reflection once and kept in constructorRef.
 * toJson writes the key on every call, null included.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cancelAll")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cancelAll")

  @Volatile
  private var constructorRef: Constructor<CancelEvent>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CancelEvent").append(')')
    }

  override fun fromJson(reader: JsonReader): CancelEvent {
    var cancelAll: Boolean? = null

    // Every bit starts set; clearing bit 0 marks cancelAll as present, even when its value was an
    // explicit JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cancelAll = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, so this branch runs only when the cancelAll key
    // was read.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CancelEvent(
          cancelAll = cancelAll
      )
    }

    // The volatile field lets later calls reuse the constructor; passing mask0 tells it to apply
    // the default for each field whose bit is still set.
    val localConstructor = constructorRef
        ?: CancelEvent::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

    return localConstructor.newInstance(
        cancelAll,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: CancelEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cancelAll")
    nullableBooleanAdapter.toJson(writer, value_.cancelAll)
    writer.endObject()
  }
}
