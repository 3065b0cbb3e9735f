/*
 * Converts NotificationChannelSetting to and from JSON objects keyed "id" and "importance".
 * Reading matches each key against a prebuilt options table, parses values with nullable adapters
 * taken from Moshi at construction, skips unknown keys and tracks in a bit mask which keys
 * appeared. Writing emits both keys in fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationChannelSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationChannelSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "importance")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "importance")

  @Volatile
  private var constructorRef: Constructor<NotificationChannelSetting>? = null

  override fun fromJson(reader: JsonReader): NotificationChannelSetting {
    var localId: String? = null
    var localImportance: Int? = null
    // Every bit starts set. Bit 0 is cleared once "id" is read and bit 1 once "importance" is
    // read, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          localImportance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // Both bits cleared (0xfffffffc) means JSON supplied every property, so the plain constructor
    // runs. For example, only "id" present leaves 0xfffffffe, so the defaults path fills
    // importance.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      NotificationChannelSetting(localId, localImportance)
    } else {
      // This constructor takes the mask plus a marker and applies each property's declared default
      // where its bit is still set. It is found by reflection once, then cached.
      val constructorRef = this.constructorRef ?:
          NotificationChannelSetting::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
              }
      constructorRef.newInstance(localId, localImportance, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: NotificationChannelSetting?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written. A null property becomes a JSON null, which the writer may
    // drop depending on its serializeNulls setting.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("importance")
    nullableIntAdapter.toJson(writer, value.importance)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NotificationChannelSetting"})"
}
