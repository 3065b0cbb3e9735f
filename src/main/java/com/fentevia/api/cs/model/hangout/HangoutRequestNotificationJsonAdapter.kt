/*
 * Reads and writes HangoutRequestNotification as a JSON object with keys userId, total, name and
 * avatarUrl. The three text values share one nullable String adapter, and total uses a nullable
 * boxed Int adapter. fromJson collects the values into locals and tracks which keys appeared with
 * a four-bit mask. It then builds the object through the plain constructor when all four were
 * seen, and through a cached reflective defaults constructor otherwise. toJson writes the four
 * keys back in a fixed order.
 */
package com.fentevia.api.cs.model.hangout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HangoutRequestNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HangoutRequestNotification>() {
  @Volatile
  private var constructorRef: Constructor<HangoutRequestNotification>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("userId", "total",
      "name", "avatarUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for total reads as null
   * instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("HangoutRequestNotification").append(')') }

  override fun fromJson(reader: JsonReader): HangoutRequestNotification {
    // Bits 0x1, 0x2, 0x4 and 0x8 belong to userId, total, name and avatarUrl; once all four are
    // cleared the mask equals 0xfffffff0.
    var mask0 = -1
    reader.beginObject()
    var userId: String? = null
    var total: Int? = null
    var name: String? = null
    var avatarUrl: String? = null
    while (reader.hasNext()) {
      // Branch numbers are positions in options; unknown names give -1 and are skipped along with
      // their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
      }
    }
    reader.endObject()
    // Every field was read: use the primary constructor, else the defaults constructor with the mask
    return if (mask0 == 0xfffffff0.toInt()) {
      HangoutRequestNotification(
          userId = userId,
          total = total,
          name = name,
          avatarUrl = avatarUrl
      )
    } else {
      // Example: an object holding only userId and total clears 0x1 and 0x2, leaving 0xfffffffc;
      // bits 0x4 and 0x8 stay set, so name and avatarUrl take their declared defaults. The last
      // two constructor parameters receive mask0 and a null marker.
      val localConstructor: Constructor<HangoutRequestNotification> = this.constructorRef ?:
          HangoutRequestNotification::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          userId,
          total,
          name,
          avatarUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HangoutRequestNotification?) {
    // A non-null value is required; callers writing a nullable value go through nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; the writer's serializeNulls setting
    // decides whether such entries survive.
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
