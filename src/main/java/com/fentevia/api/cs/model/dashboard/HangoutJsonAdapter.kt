/*
 * Converts Hangout to and from a JSON object with the keys usersAround and myHangouts, passing
 * each value to a nested adapter obtained from Moshi at construction. fromJson records in a bit
 * mask which keys it read. It then builds the result through the plain constructor when both keys
 * were seen, or otherwise through Kotlin's defaults constructor, looked up by reflection once and
 * cached, so absent keys keep their declared defaults. toJson writes both keys in a fixed order.
 */
package com.fentevia.api.cs.model.dashboard

import com.fentevia.api.cs.model.hangout.JoinedHangout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HangoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Hangout>() {
  private val options: JsonReader.Options = JsonReader.Options.of("usersAround",
      "myHangouts")

  private val nullableUsersAroundAdapter: JsonAdapter<UsersAround?> =
      moshi.adapter<UsersAround?>(UsersAround::class.java, emptySet(), "usersAround")

  private val nullableListOfJoinedHangoutAdapter: JsonAdapter<List<JoinedHangout>?> =
      moshi.adapter<List<JoinedHangout>?>(Types.newParameterizedType(List::class.java,
      JoinedHangout::class.java), emptySet(), "myHangouts")

  @Volatile
  private var constructorRef: Constructor<Hangout>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Hangout)"

  override fun fromJson(reader: JsonReader): Hangout {
    var usersAround: UsersAround? = null
    var myHangouts: List<JoinedHangout>? = null
    // Every bit starts set; reading usersAround clears bit 0 and reading myHangouts clears bit 1,
    // and any bit still set marks a parameter the defaults constructor fills with its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the key's index into options, or -1 for any other key; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          usersAround = nullableUsersAroundAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          myHangouts = nullableListOfJoinedHangoutAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only usersAround leaves 0xfffffffe, which fails this test, so
    // myHangouts takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Hangout(
          usersAround = usersAround,
          myHangouts = myHangouts
      )
    } else {
      val localConstructor = this.constructorRef ?:
          Hangout::class.java.getDeclaredConstructor(UsersAround::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          usersAround,
          myHangouts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, hangout: Hangout?) {
    if (hangout == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usersAround")
    nullableUsersAroundAdapter.toJson(writer, hangout.usersAround)
    writer.name("myHangouts")
    nullableListOfJoinedHangoutAdapter.toJson(writer, hangout.myHangouts)
    writer.endObject()
  }
}
