/*
 * Moshi adapter for FriendStatusRequest that tracks which keys were present, so an omitted status
 * falls back to the constructor default. When status was read, it calls the primary constructor
 * directly. Otherwise it calls Kotlin's synthetic default-argument constructor through reflection
 * and caches that constructor after first use.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE", "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE", "IMPLICIT_NULLABLE_USAGE_IN_PLATFORM_TYPE")
class FriendStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FriendStatusRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val nullableStatusAdapter: JsonAdapter<FriendStatusRequest.Status?> =
      moshi.adapter(FriendStatusRequest.Status::class.java, emptySet(), "status")

  /**
   * Volatile makes a cached constructor visible across threads; a race only means the constructor
   * is looked up twice.
   */
  @Volatile
  private var constructorRef: Constructor<FriendStatusRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FriendStatusRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): FriendStatusRequest {
    var status: FriendStatusRequest.Status? = null
    // Bit 0 is cleared once "status" has been read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null also clears bit 0, so null is passed to the constructor
          // directly.
          status = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()

    // This matches only when bit 0 was cleared. For example, {"status":"confirm"} gives -2 here
    // and uses the direct constructor, while {} leaves -1 and takes the reflective path, where the
    // set bit tells the constructor to use the default.
    if (mask0 == 0xfffffffe.toInt()) {
      return FriendStatusRequest(
        status = status
      )
    }

    val localConstructor = this.constructorRef
    return if (localConstructor == null) {
      // The synthetic constructor takes the parameters, then the default-bits mask, then a marker
      // argument passed as null.
      val constructor = FriendStatusRequest::class.java.getDeclaredConstructor(
          FriendStatusRequest.Status::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(
        status,
        mask0,
        null
      )
    } else {
      localConstructor.newInstance(
        status,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FriendStatusRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
