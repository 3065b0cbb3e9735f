/*
 * Converts HangoutRequest to and from a JSON object with seven keys, and hands each value to a
 * nested adapter taken from the Moshi instance at construction. Reading walks the object once. It
 * stores each known key's value in a local and clears that key's bit in an int mask, and it skips
 * any key not in the option list. After the object closes, the mask decides whether the plain
 * constructor or a reflectively found defaults constructor builds the result. Writing emits all
 * seven keys in a fixed order.
 */
package com.fentevia.api.cs.model.hangout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HangoutRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HangoutRequest>() {
  /**
   * Holds the defaults constructor after its first reflective lookup, so later partial reads skip
   * getDeclaredConstructor; volatile so a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<HangoutRequest>? = null

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this order if a key is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
      "author", "type", "typeId", "hangoutType", "hangout")

  /**
   * This one String adapter serves id, typeId and hangoutType alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStatusAdapter: JsonAdapter<HangoutRequest.Status?> =
      moshi.adapter(HangoutRequest.Status::class.java, emptySet(), "status")

  private val nullableFromUserAdapter: JsonAdapter<HangoutRequest.FromUser?> =
      moshi.adapter(HangoutRequest.FromUser::class.java, emptySet(), "author")

  private val nullableTypeAdapter: JsonAdapter<HangoutRequest.Type?> =
      moshi.adapter(HangoutRequest.Type::class.java, emptySet(), "type")

  private val nullableHangoutAdapter: JsonAdapter<Hangout?> =
      moshi.adapter(Hangout::class.java, emptySet(), "hangout")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HangoutRequest").append(')') }

  override fun fromJson(reader: JsonReader): HangoutRequest {
    // Starts with all 32 bits set, and each key read clears its own bit, from 0x1 for id to 0x40
    // for hangout. A key present with JSON null still clears its bit, so null is passed instead of
    // the default. A repeated key overwrites the local and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    var id: String? = null
    var status: HangoutRequest.Status? = null
    var author: HangoutRequest.FromUser? = null
    var type: HangoutRequest.Type? = null
    var typeId: String? = null
    var hangoutType: String? = null
    var hangout: Hangout? = null
    while (reader.hasNext()) {
      // A name not in options yields -1, and both its name and value are skipped so the reader
      // sits on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          author = nullableFromUserAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          typeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          hangoutType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          hangout = nullableHangoutAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
      }
    }
    reader.endObject()
    // Every field was read: use the primary constructor, else the defaults constructor with the mask
    return if (mask0 == 0xffffff80.toInt()) {
      HangoutRequest(
          id = id,
          status = status,
          author = author,
          type = type,
          typeId = typeId,
          hangoutType = hangoutType,
          hangout = hangout
      )
    } else {
      // Example: a body with only id and status leaves mask 0xfffffffc, which differs from
      // 0xffffff80, so this path runs and bits 0x4 through 0x40 tell the constructor to use
      // defaults for author through hangout. The last two parameters take the mask and a null
      // marker.
      val localConstructor: Constructor<HangoutRequest> = this.constructorRef ?:
          HangoutRequest::class.java.getDeclaredConstructor(String::class.java,
              HangoutRequest.Status::class.java, HangoutRequest.FromUser::class.java,
              HangoutRequest.Type::class.java, String::class.java, String::class.java,
              Hangout::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          status,
          author,
          type,
          typeId,
          hangoutType,
          hangout,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HangoutRequest?) {
    // A non-null value is required here; wrapping this adapter with nullSafe deals with null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are written in this order whether or not their values are null; whether a
    // null value shows up in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("author")
    nullableFromUserAdapter.toJson(writer, value_.author)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("typeId")
    nullableStringAdapter.toJson(writer, value_.typeId)
    writer.name("hangoutType")
    nullableStringAdapter.toJson(writer, value_.hangoutType)
    writer.name("hangout")
    nullableHangoutAdapter.toJson(writer, value_.hangout)
    writer.endObject()
  }
}
