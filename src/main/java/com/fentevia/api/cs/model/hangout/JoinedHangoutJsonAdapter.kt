/*
 * Converts JoinedHangout objects to and from JSON objects with Moshi, passing each field to a
 * value adapter taken from the Moshi instance at construction. fromJson reads keys in any order
 * into local variables and skips unknown keys. It records in a bit mask which defaultable
 * properties appeared. It then builds the object through the primary constructor when every such
 * property was seen, or otherwise through a cached reflective constructor that receives the mask
 * so that omitted properties take their declared defaults. toJson writes the nine keys back in a
 * fixed order.
 */
package com.fentevia.api.cs.model.hangout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class JoinedHangoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JoinedHangout>() {
  /**
   * The index of each name here is the value selectName returns and the bit position used in
   * mask0, so this order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "distance", "unreadCommentCount", "requestsCount", "participantsCount",
      "lastActivity", "isOver", "topParticipants")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "distance")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "lastActivity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOver")

  private val nullableListOfParticipantAdapter: JsonAdapter<List<JoinedHangout.Participant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JoinedHangout.Participant::class.java), emptySet(), "topParticipants")

  /**
   * Cached lookup of the defaults constructor, filled on the first use of the reflective path and
   * made visible to other threads through the volatile write.
   */
  @Volatile
  private var constructorRef: Constructor<JoinedHangout>? = null

  /**
   * Capacity 35 is the exact length of the result: 21 characters of prefix, 13 of the class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JoinedHangout").append(')') }

  override fun fromJson(reader: JsonReader): JoinedHangout {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var distance: Int? = null
    var unreadCommentCount: Int? = null
    var requestsCount: Int? = null
    var participantsCount: Int? = null
    var lastActivity: Date? = null
    var isOver: Boolean? = null
    var topParticipants: List<JoinedHangout.Participant>? = null
    // All bits start set, and each defaultable property clears its own bit when its key is read,
    // even if the value is JSON null, so a bit still set afterwards means the key was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are consumed together with their whole value, nested objects included, so
          // the reader stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          distance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          unreadCommentCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          requestsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          participantsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          lastActivity = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          // isOver clears no bit because it is not defaultable here; a JSON null is rejected at
          // once, while an absent key is rejected only after the loop.
          isOver = booleanAdapter.fromJson(reader)
          if (isOver == null) {
            throw Util.unexpectedNull("isOver", "isOver", reader)
          }
        }
        8 -> {
          topParticipants = nullableListOfParticipantAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffe80 is -1 with bits 0 to 6 and bit 8 cleared, meaning every key except isOver was
    // present; a missing title, for example, leaves bit 1 set, giving 0xfffffe82 and the
    // reflective branch.
    if (mask0 == 0xfffffe80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      val result = JoinedHangout(
          id = id,
          title = title,
          distance = distance,
          unreadCommentCount = unreadCommentCount,
          requestsCount = requestsCount,
          participantsCount = participantsCount,
          lastActivity = lastActivity,
          isOver = isOver ?: throw Util.missingProperty("isOver", "isOver", reader),
          topParticipants = topParticipants
      )
      return result
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("RemoveExplicitTypeArguments")
      val localConstructor: Constructor<JoinedHangout> = constructorRef ?:
          JoinedHangout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Date::class.java, Boolean::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // The mask tells the constructor which arguments to replace with their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(id, title,
          distance,
          unreadCommentCount,
          requestsCount,
          participantsCount,
          lastActivity,
          isOver ?: throw Util.missingProperty("isOver", "isOver", reader),
          topParticipants,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: JoinedHangout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as the options list whether or not its value is null,
    // so null handling is left to the writer.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("distance")
    nullableIntAdapter.toJson(writer, value.distance)
    writer.name("unreadCommentCount")
    nullableIntAdapter.toJson(writer, value.unreadCommentCount)
    writer.name("requestsCount")
    nullableIntAdapter.toJson(writer, value.requestsCount)
    writer.name("participantsCount")
    nullableIntAdapter.toJson(writer, value.participantsCount)
    writer.name("lastActivity")
    nullableDateAdapter.toJson(writer, value.lastActivity)
    writer.name("isOver")
    booleanAdapter.toJson(writer, value.isOver)
    writer.name("topParticipants")
    nullableListOfParticipantAdapter.toJson(writer, value.topParticipants)
    writer.endObject()
  }
}
