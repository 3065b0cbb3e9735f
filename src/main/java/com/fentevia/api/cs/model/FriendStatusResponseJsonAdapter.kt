/*
 * Reads and writes FriendStatusResponse as a JSON object with one "status" key, handing the value
 * to the adapter Moshi supplies for User.FriendStatus. fromJson scans the keys and records in a
 * bitmask whether "status" appeared. It then calls either the public constructor or a cached
 * reflective constructor that fills an absent parameter with its default. toJson always writes the
 * "status" name and passes a null status on to the nested adapter.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FriendStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FriendStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val nullableFriendStatusAdapter: JsonAdapter<User.FriendStatus?> =
      moshi.adapter(User.FriendStatus::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<FriendStatusResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FriendStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): FriendStatusResponse {
    var status: User.FriendStatus? = null
    // Every bit starts set, and reading "status" clears bit 0, so any bit still set at the end
    // marks a parameter the constructor must default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
        status = nullableFriendStatusAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000001.inv()
      }
      }
    }
    reader.endObject()
    // 0xFFFFFFFE is -1 with only bit 0 cleared, meaning "status" was present. An explicit JSON
    // null also clears the bit, so that null is kept rather than replaced by the default.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FriendStatusResponse(
        status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: FriendStatusResponse::class.java.getDeclaredConstructor(
          User.FriendStatus::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FriendStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableFriendStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
