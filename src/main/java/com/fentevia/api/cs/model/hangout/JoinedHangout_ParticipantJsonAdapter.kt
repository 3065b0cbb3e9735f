/*
 * Converts JoinedHangout.Participant objects to and from JSON with Moshi, using one value adapter
 * per field type. fromJson reads keys in any order and skips unknown ones. It clears a mask bit
 * for each of the six defaultable properties; id and publicAddress are required and fail on null
 * or absence. If all six appeared, it calls the primary constructor; otherwise it uses a cached
 * reflective constructor that takes the mask and fills defaults for the missing ones. toJson
 * writes all eight keys in the options order.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.BaseUser.BlockedBy
import com.fentevia.api.cs.model.BaseUser.Status
import com.fentevia.api.cs.model.PublicAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JoinedHangout_ParticipantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JoinedHangout.Participant>() {
  /**
   * Positions here are the selectName results and the mask bit numbers used below; id at 0 and
   * publicAddress at 3 never clear a bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
      "avatarUrl", "publicAddress", "isVerified", "isDeleted", "status", "blockedBy")

  /**
   * A non-null String adapter used for id, while displayName and avatarUrl share the nullable
   * adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  private val publicAddressAdapter: JsonAdapter<PublicAddress> = moshi.adapter(
      PublicAddress::class.java, emptySet(), "publicAddress")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerified")

  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java,
      emptySet(), "status")

  private val nullableBlockedByAdapter: JsonAdapter<BlockedBy?> = moshi.adapter(BlockedBy::class.java,
      emptySet(), "blockedBy")

  /**
   * Cached defaults constructor, looked up on the first reflective call and shared across threads
   * through the volatile field.
   */
  @Volatile
  private var constructorRef: Constructor<JoinedHangout.Participant>? = null

  /**
   * Capacity 47 is 21 prefix characters, 25 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("JoinedHangout.Participant").append(')') }

  override fun fromJson(reader: JsonReader): JoinedHangout.Participant {
    reader.beginObject()
    var id: String? = null
    var displayName: String? = null
    var avatarUrl: String? = null
    var publicAddress: PublicAddress? = null
    var isVerified: Boolean? = null
    var isDeleted: Boolean? = null
    var status: Status? = null
    var blockedBy: BlockedBy? = null
    // Starts with every bit set; a bit left set after the loop marks a defaultable key that never
    // appeared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id clears no bit: a JSON null is rejected here, an absent key only after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // publicAddress follows the same rule as id: null fails now, absence fails at
          // construction.
          publicAddress = publicAddressAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("publicAddress", "publicAddress", reader)
        }
        4 -> {
          isVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isDeleted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          blockedBy = nullableBlockedByAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff09 is -1 with bits 1, 2 and 4 to 7 cleared, leaving only the bits of id and
    // publicAddress set; omitting status, for example, keeps bit 6 set, giving 0xffffff49 and the
    // reflective path.
    if (mask0 == 0xffffff09.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      val result = JoinedHangout.Participant(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          displayName = displayName,
          avatarUrl = avatarUrl,
          publicAddress = publicAddress ?: throw Util.missingProperty("publicAddress",
              "publicAddress", reader),
          isVerified = isVerified,
          isDeleted = isDeleted,
          status = status,
          blockedBy = blockedBy
      )
      return result
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("RemoveExplicitTypeArguments")
      val localConstructor: Constructor<JoinedHangout.Participant> =
          constructorRef ?: JoinedHangout.Participant::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, PublicAddress::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Status::class.java,
          BlockedBy::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Required values are checked before the call, so a missing id or publicAddress fails with
      // missingProperty instead of reaching the constructor; the final null fills the marker
      // parameter.
      return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
          displayName,
          avatarUrl,
          publicAddress ?: throw Util.missingProperty("publicAddress", "publicAddress", reader),
          isVerified,
          isDeleted,
          status,
          blockedBy,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: JoinedHangout.Participant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in options order, with id and publicAddress going through their
    // non-null adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("publicAddress")
    publicAddressAdapter.toJson(writer, value.publicAddress)
    writer.name("isVerified")
    nullableBooleanAdapter.toJson(writer, value.isVerified)
    writer.name("isDeleted")
    nullableBooleanAdapter.toJson(writer, value.isDeleted)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value.status)
    writer.name("blockedBy")
    nullableBlockedByAdapter.toJson(writer, value.blockedBy)
    writer.endObject()
  }
}
