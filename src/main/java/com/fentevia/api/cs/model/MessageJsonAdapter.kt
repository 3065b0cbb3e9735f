/*
 * Converts Message to and from JSON with six keys. isAuthorMe and isDeleted are non-null Booleans;
 * the other four are nullable. fromJson keeps six mask bits for the keys that appeared and fails
 * if either Boolean decodes to null. It uses the direct constructor when all six keys appeared, or
 * else a cached reflective constructor that receives the mask. toJson writes every key, with both
 * flags passing through the non-null Boolean adapter.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  @Volatile
  private var constructorRef: Constructor<Message>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "isAuthorMe", "systemMessage", "isDeleted", "sentAt", "body")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by isAuthorMe and isDeleted; each read is still checked for null below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAuthorMe")

  private val nullableSystemMessageAdapter: JsonAdapter<SystemMessage?> =
      moshi.adapter(SystemMessage::class.java, emptySet(), "systemMessage")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }

  public override fun fromJson(reader: JsonReader): Message {
    var id: String? = null
    // These false starting values are only placeholders: if the key is absent its mask bit stays
    // set, and the constructor then uses its own default instead of false.
    var isAuthorMe: Boolean = false
    var systemMessage: SystemMessage? = null
    var isDeleted: Boolean = false
    var sentAt: String? = null
    var body: String? = null
    // Bits 1, 2, 4, 8, 0x10 and 0x20 follow the key order; all six read leaves -64, while a
    // missing body leaves -32, keeping bit 0x20 set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A null here stops parsing with the exception from Util.unexpectedNull, which names
          // both the property and the JSON key.
          isAuthorMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAuthorMe",
              "isAuthorMe", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          systemMessage = nullableSystemMessageAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // Same null check as isAuthorMe, so a JSON null for isDeleted is never silently turned
          // into false.
          isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
              "isDeleted", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          sentAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          reader.skipName()
          // Unrecognized keys are skipped and do not affect the mask.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no defaults are needed
    if (mask0 == -64) {
      return Message(
        id = id,
        isAuthorMe = isAuthorMe,
        systemMessage = systemMessage,
        isDeleted = isDeleted,
        sentAt = sentAt,
        body = body,
      )
    }
    // Missing properties are filled with their defaults by the synthetic constructor
    val localConstructor: Constructor<Message> = this.constructorRef
        ?: Message::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaPrimitiveType, SystemMessage::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The constructor lookup lists Message's six property types in declaration order, then the
    // mask int and the marker, and a mismatch would make getDeclaredConstructor fail.
    return localConstructor.newInstance(id, isAuthorMe, systemMessage, isDeleted, sentAt, body,
        mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Message?) {
    // Null input is refused; callers wanting JSON null must use the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("isAuthorMe")
    booleanAdapter.toJson(writer, value_.isAuthorMe)
    writer.name("systemMessage")
    nullableSystemMessageAdapter.toJson(writer, value_.systemMessage)
    writer.name("isDeleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("sentAt")
    nullableStringAdapter.toJson(writer, value_.sentAt)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
