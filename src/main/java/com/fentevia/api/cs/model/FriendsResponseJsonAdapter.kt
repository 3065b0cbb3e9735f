/*
 * Reads and writes FriendsResponse as a JSON object with the keys "meta", "friends" and
 * "nextPage". Each value goes to a nested adapter that Moshi supplies for FriendListMeta,
 * List<Friend> or String. fromJson collects the three values and a bitmask of which keys appeared,
 * then builds the result directly or through the cached defaults constructor. Every constructor
 * default here is null, so both paths give the same values for absent keys. toJson writes the
 * three names in the same order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FriendsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FriendsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "friends", "nextPage")

  private val nullableFriendListMetaAdapter: JsonAdapter<FriendListMeta?> =
      moshi.adapter(FriendListMeta::class.java, emptySet(), "meta")

  /**
   * Types.newParameterizedType keeps Friend as the element type, so each array item goes through
   * the Friend adapter instead of being read as an untyped map.
   */
  private val nullableListOfFriendAdapter: JsonAdapter<List<Friend>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Friend::class.java), emptySet(), "friends")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextPage")

  @Volatile
  private var constructorRef: Constructor<FriendsResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FriendsResponse").append(')') }

  override fun fromJson(reader: JsonReader): FriendsResponse {
    var meta: FriendListMeta? = null
    var friends: List<Friend>? = null
    var nextPage: String? = null
    // Bits 0, 1 and 2 are cleared when meta, friends and nextPage are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
        meta = nullableFriendListMetaAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000001.inv()
      }
      1 -> {
        friends = nullableListOfFriendAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000002.inv()
      }
      2 -> {
        nextPage = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000004.inv()
      }
      }
    }
    reader.endObject()
    // Example: {"friends":[]} clears only bit 1 and gives 0xFFFFFFFD rather than 0xFFFFFFF8, so
    // the reflective path runs with meta and nextPage defaulted to null.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FriendsResponse(
        meta = meta,
        friends = friends,
        nextPage = nextPage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: FriendsResponse::class.java.getDeclaredConstructor(
          FriendListMeta::class.java,
          List::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          meta,
          friends,
          nextPage,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are passed on to the nested adapters, and whether they appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FriendsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("meta")
    nullableFriendListMetaAdapter.toJson(writer, value_.meta)
    writer.name("friends")
    nullableListOfFriendAdapter.toJson(writer, value_.friends)
    writer.name("nextPage")
    nullableStringAdapter.toJson(writer, value_.nextPage)
    writer.endObject()
  }
}
