/*
 * Converts HangoutComment.Author to and from a JSON object, passing each of its eight nullable
 * properties to a child adapter resolved once from the given Moshi instance. fromJson stores each
 * recognised value and clears that key's bit in mask0. It then builds Author directly if all eight
 * keys appeared, or through a cached default-argument constructor otherwise. The options order,
 * the mask bits and both constructor argument lists must stay aligned with Author's parameters.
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

class HangoutComment_AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<HangoutComment.Author>() {

  /**
   * A key's position here is the index selectName returns for it and the bit it clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "avatarUrl", "publicAddress",
      "isVerified", "isDeleted", "status", "blockedBy")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullablePublicAddressAdapter: JsonAdapter<PublicAddress?> = moshi.adapter<PublicAddress?>(PublicAddress::class.java,
      emptySet(), "publicAddress")

  /**
   * Boxed Boolean, so JSON null maps to null; it serves both isVerified and isDeleted, as the
   * string adapter serves all three text fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isVerified")

  private val nullableStatusAdapter: JsonAdapter<BaseUser.Status?> = moshi.adapter<BaseUser.Status?>(BaseUser.Status::class.java,
      emptySet(), "status")

  private val nullableBlockedByAdapter: JsonAdapter<BaseUser.BlockedBy?> = moshi.adapter<BaseUser.BlockedBy?>(BaseUser.BlockedBy::class.java,
      emptySet(), "blockedBy")

  @Volatile
  private var constructorRef: Constructor<HangoutComment.Author>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HangoutComment.Author)"

  override fun fromJson(reader: JsonReader): HangoutComment.Author {
    reader.beginObject()
    var id: String? = null
    var displayName: String? = null
    var avatarUrl: String? = null
    var publicAddress: PublicAddress? = null
    var isVerified: Boolean? = null
    var isDeleted: Boolean? = null
    var status: BaseUser.Status? = null
    var blockedBy: BaseUser.BlockedBy? = null
    // Set bits mark parameters left to Author's defaults. A key carrying JSON null still clears
    // its bit, so an explicit null replaces the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values rather than failing the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          publicAddress = nullablePublicAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
          isVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x000010.inv()
        }
        5 -> {
          isDeleted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x000020.inv()
        }
        6 -> {
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x000040.inv()
        }
        7 -> {
          blockedBy = nullableBlockedByAdapter.fromJson(reader)
          mask0 = mask0 and 0x000080.inv()
        }
      }
    }
    reader.endObject()
    // Example: if only id and status are present, bits 0x01 and 0x40 are cleared, leaving
    // 0xffffffbe, so the else branch runs and the other six properties take their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      return HangoutComment.Author(
          id = id,
          displayName = displayName,
          avatarUrl = avatarUrl,
          publicAddress = publicAddress,
          isVerified = isVerified,
          isDeleted = isDeleted,
          status = status,
          blockedBy = blockedBy
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<HangoutComment.Author>? = constructorRef
      if (localConstructor == null) {
        // Author's eight property types come first, then the Int mask and Kotlin's
        // default-argument marker; a mismatch with Author's declaration throws
        // NoSuchMethodException.
        localConstructor = HangoutComment.Author::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, PublicAddress::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, BaseUser.Status::class.java,
            BaseUser.BlockedBy::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          displayName,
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

  override fun toJson(writer: JsonWriter, value_: HangoutComment.Author?) {
    // Callers that need null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in options order with nulls included; the writer's serializeNulls setting
    // decides whether null pairs appear in the output.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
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
