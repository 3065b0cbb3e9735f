/*
 * Converts SuggestedFriendsResponse to and from a JSON object with the keys
 * suggestedFacebookFriends, meta and nextPage, passing each value to a Moshi adapter created once
 * from the supplied Moshi. fromJson reads the keys in any order, skips unknown ones and clears one
 * mask bit for each key it sees. When all three keys are present it calls the primary constructor.
 * Otherwise it calls the synthetic defaults constructor, found by reflection once and cached, so
 * each missing property takes its Kotlin default. toJson always writes all three keys in a fixed
 * order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestedFriendsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedFriendsResponse>() {

    override fun toString(): String = "GeneratedJsonAdapter(SuggestedFriendsResponse)"

    private val options: JsonReader.Options = JsonReader.Options.of("suggestedFacebookFriends", "meta", "nextPage")

    private val nullableListOfFriendAdapter: JsonAdapter<List<Friend>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Friend::class.java), emptySet(), "suggestedFacebookFriends")

    private val nullableFriendListMetaAdapter: JsonAdapter<FriendListMeta?> = moshi.adapter(FriendListMeta::class.java, emptySet(), "meta")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextPage")

    @Volatile
    private var constructorRef: Constructor<SuggestedFriendsResponse>? = null

    override fun fromJson(reader: JsonReader): SuggestedFriendsResponse {
        reader.beginObject()
        // The mask starts with every bit set. Bit 0 stands for suggestedFacebookFriends, bit 1 for
        // meta and bit 2 for nextPage, and a bit still set means that property should take its
        // default. If a key appears twice, the later value replaces the earlier one.
        var mask = -1
        var suggestedFacebookFriends: List<Friend>? = null
        var meta: FriendListMeta? = null
        var nextPage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    suggestedFacebookFriends = nullableListOfFriendAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    meta = nullableFriendListMetaAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    nextPage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // selectName returns -1 for a name that is not in options, and both the name
                    // and its value must be consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so this path runs only when all three keys
        // were read. If only meta was read, the mask is -1 and ~2 = -3, and the reflective path
        // below runs.
        if (mask == -8) return SuggestedFriendsResponse(suggestedFacebookFriends, meta, nextPage)
        // Two threads that start at the same time may both look up the constructor, and each then
        // stores the same one. The trailing null fills the marker parameter.
        return (constructorRef ?: SuggestedFriendsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    FriendListMeta::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
                ).newInstance(suggestedFacebookFriends, meta, nextPage, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedFriendsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("suggestedFacebookFriends")
        nullableListOfFriendAdapter.toJson(writer, value_.suggestedFacebookFriends)
        writer.name("meta")
        nullableFriendListMetaAdapter.toJson(writer, value_.meta)
        writer.name("nextPage")
        nullableStringAdapter.toJson(writer, value_.nextPage)
        writer.endObject()
    }
}
