/*
 * Converts UserAround to and from a JSON object with the single key avatarUrl, using a nullable
 * string adapter from Moshi. fromJson skips unknown keys and clears bit 0 of a mask when avatarUrl
 * is read. With the key present it calls the plain constructor; without it, it calls Kotlin's
 * defaults constructor, cached after the first reflective lookup, so the declared default applies.
 */
package com.fentevia.api.cs.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserAroundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserAround>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "avatarUrl")

  @Volatile
  private var constructorRef: Constructor<UserAround>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserAround)"

  override fun fromJson(reader: JsonReader): UserAround {
    var avatarUrl: String? = null
    var mask0 = -1
    // A top-level value that is not an object, including JSON null, makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no avatarUrl leaves the mask at -1, which takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return UserAround(
          avatarUrl = avatarUrl
      )
    } else {
      val localConstructor = this.constructorRef ?:
          UserAround::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          avatarUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, around: UserAround?) {
    if (around == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, around.avatarUrl)
    writer.endObject()
  }
}
