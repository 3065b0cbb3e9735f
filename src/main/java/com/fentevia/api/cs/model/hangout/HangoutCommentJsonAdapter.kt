/*
 * Turns a JSON object into a HangoutComment and back. A separate Moshi adapter handles each
 * field's type. fromJson reads keys in any order, skips unknown ones, and records in a bitmask
 * which of the six fields it saw. When all six were present it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through reflection, passing the
 * mask so the absent fields take their defaults. toJson writes all six fields in a fixed order.
 */
package com.fentevia.api.cs.model.hangout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class HangoutCommentJsonAdapter(moshi: Moshi) : JsonAdapter<HangoutComment>() {

  /**
   * The initial capacity of 36 is exactly the length of "GeneratedJsonAdapter(HangoutComment)", so
   * the builder never grows.
   */
  override fun toString(): String =
      buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("HangoutComment")
        append(')')
      }
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson: "id" is 0 and "systemMessageType" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "isSystem",
      "createdAt", "author", "systemMessageType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSystem")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val nullableAuthorAdapter: JsonAdapter<HangoutComment.Author?> =
      moshi.adapter(HangoutComment.Author::class.java, emptySet(), "author")

  private val nullableSystemMessageTypeAdapter: JsonAdapter<HangoutComment.SystemMessageType?> =
      moshi.adapter(HangoutComment.SystemMessageType::class.java, emptySet(), "systemMessageType")

  @Volatile
  private var constructorRef: Constructor<HangoutComment>? = null

  override fun fromJson(reader: JsonReader): HangoutComment {
    reader.beginObject()
    var id: String? = null
    // Bit set per field still absent; cleared when the field is read
    var mask = -1
    var text: String? = null
    var isSystem: Boolean? = null
    var createdAt: Date? = null
    var author: HangoutComment.Author? = null
    var systemMessageType: HangoutComment.SystemMessageType? = null

    while (reader.hasNext()) {
      // An unknown key gives -1, and both its name and its value are skipped so the reader stays
      // in step. A key that appears twice is read again, and its last value wins.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = this.nullableStringAdapter.fromJson(reader)
          // Each negative constant is the complement of one bit: -2 clears bit 0 for id, and -33
          // clears bit 5 for systemMessageType.
          mask = mask and -2
        }

        1 -> {
          text = this.nullableStringAdapter.fromJson(reader)
          mask = mask and -3
        }

        2 -> {
          isSystem = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and -5
        }

        3 -> {
          createdAt = this.nullableDateAdapter.fromJson(reader)
          mask = mask and -9
        }

        4 -> {
          author = this.nullableAuthorAdapter.fromJson(reader)
          mask = mask and -17
        }

        5 -> {
          systemMessageType = this.nullableSystemMessageTypeAdapter.fromJson(reader)
          mask = mask and -33
        }
      }
    }

    reader.endObject()
    // Once all six bits 0–5 are cleared, -1 has become -64. If only id and text were present, the
    // mask is -1 and -2 and -3, which is -4, so the reflective path runs with bits 2–5 still set.
    if (mask == -64) {
      return HangoutComment(id, text, isSystem, createdAt, author, systemMessageType)
    } else {
      // Missing fields fall back to the defaults of the synthetic constructor
      val constructor = this.constructorRef
          ?: HangoutComment::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              java.lang.Boolean::class.javaObjectType,
              Date::class.java,
              HangoutComment.Author::class.java,
              HangoutComment.SystemMessageType::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also {
                this.constructorRef = it
              }
      // The trailing null fills the marker parameter that the Kotlin defaults constructor
      // requires. Because every default in HangoutComment is null, absent fields come out null
      // either way.
      val result = constructor.newInstance(id,
          text,
          isSystem,
          createdAt,
          author,
          systemMessageType,
          mask,
          null as java.lang.Object?)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: HangoutComment?) {
    if (value_ == null) {
      // This adapter does not accept null itself. Callers that need to write a null comment must
      // wrap it with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("id")
      // Null field values are passed straight to the field adapters, so the writer's own settings
      // decide how they appear in the output.
      this.nullableStringAdapter.toJson(writer, value_.id)
      writer.name("text")
      this.nullableStringAdapter.toJson(writer, value_.text)
      writer.name("isSystem")
      this.nullableBooleanAdapter.toJson(writer, value_.isSystem)
      writer.name("createdAt")
      this.nullableDateAdapter.toJson(writer, value_.createdAt)
      writer.name("author")
      this.nullableAuthorAdapter.toJson(writer, value_.author)
      writer.name("systemMessageType")
      this.nullableSystemMessageTypeAdapter.toJson(writer, value_.systemMessageType)
      writer.endObject()
    }
  }
}
