/*
 * Converts HangoutRequest.FromUser to and from a JSON object with eight keys, including a nested
 * PublicAddress and two BaseUser enums, each handled by an adapter obtained from Moshi up front.
 * fromJson reads keys into locals and clears one mask bit per key seen, and it skips unknown keys.
 * When all eight bits are cleared it calls the plain constructor. Otherwise it calls a defaults
 * constructor, found by reflection once and then cached, which fills the unseen parameters with
 * their declared defaults. toJson writes every key back in the same order as the options list.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.PublicAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HangoutRequest_FromUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HangoutRequest.FromUser>() {
  /**
   * Caches the defaults constructor after the first partial read; volatile so a value stored by
   * one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<HangoutRequest.FromUser>? = null

  /**
   * The index of each name here is the branch number in fromJson; adding or reordering keys means
   * changing the when branches and both constructor argument lists to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "publicName",
      "avatarUrl", "publicAddress", "isVerified", "isDeleted", "status", "blockedBy")

  /**
   * This single String adapter serves id, publicName and avatarUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullablePublicAddressAdapter: JsonAdapter<PublicAddress?> =
      moshi.adapter(PublicAddress::class.java, emptySet(), "publicAddress")

  /**
   * One boxed Boolean adapter serves both isVerified and isDeleted, so either can be read as null
   * from JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerified")

  private val nullableStatusAdapter: JsonAdapter<BaseUser.Status?> =
      moshi.adapter(BaseUser.Status::class.java, emptySet(), "status")

  private val nullableBlockedByAdapter: JsonAdapter<BaseUser.BlockedBy?> =
      moshi.adapter(BaseUser.BlockedBy::class.java, emptySet(), "blockedBy")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HangoutRequest.FromUser").append(')') }

  override fun fromJson(reader: JsonReader): HangoutRequest.FromUser {
    // Bits 0x1 through 0x80 stand for the eight keys in options order; with all cleared the mask
    // is 0xffffff00. A key present with a JSON null still clears its bit, and a repeated key keeps
    // only its last value.
    var mask0 = -1
    reader.beginObject()
    var id: String? = null
    var publicName: String? = null
    var avatarUrl: String? = null
    var publicAddress: PublicAddress? = null
    var isVerified: Boolean? = null
    var isDeleted: Boolean? = null
    var status: BaseUser.Status? = null
    var blockedBy: BaseUser.BlockedBy? = null
    while (reader.hasNext()) {
      // -1 means the name is not in options; both name and value are skipped so reading continues
      // at the next key.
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
          publicName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          publicAddress = nullablePublicAddressAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          isVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          isDeleted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          blockedBy = nullableBlockedByAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
      }
    }
    reader.endObject()
    // Every field was read: use the primary constructor, else the defaults constructor with the mask
    return if (mask0 == 0xffffff00.toInt()) {
      HangoutRequest.FromUser(
          id = id,
          publicName = publicName,
          avatarUrl = avatarUrl,
          publicAddress = publicAddress,
          isVerified = isVerified,
          isDeleted = isDeleted,
          status = status,
          blockedBy = blockedBy
      )
    } else {
      // Example: an object with only id, publicName and isVerified clears 0x1, 0x2 and 0x10,
      // giving 0xffffffec; the bits still set, 0x4, 0x8, 0x20, 0x40 and 0x80, make avatarUrl,
      // publicAddress, isDeleted, status and blockedBy take defaults.
      val localConstructor: Constructor<HangoutRequest.FromUser> = this.constructorRef ?:
          HangoutRequest.FromUser::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, PublicAddress::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              BaseUser.Status::class.java, BaseUser.BlockedBy::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the parameter types above: eight field values, then the mask, then null
      // for the marker.
      localConstructor.newInstance(
          id,
          publicName,
          avatarUrl,
          publicAddress,
          isVerified,
          isDeleted,
          status,
          blockedBy,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HangoutRequest.FromUser?) {
    // A non-null value is required; nullSafe wrapping handles null before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in options order, and publicAddress, status and blockedBy are
    // delegated to their own adapters; null values are kept or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("publicName")
    nullableStringAdapter.toJson(writer, value_.publicName)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("publicAddress")
    nullablePublicAddressAdapter.toJson(writer, value_.publicAddress)
    writer.name("isVerified")
    nullableBooleanAdapter.toJson(writer, value_.isVerified)
    writer.name("isDeleted")
    nullableBooleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("blockedBy")
    nullableBlockedByAdapter.toJson(writer, value_.blockedBy)
    writer.endObject()
  }
}
