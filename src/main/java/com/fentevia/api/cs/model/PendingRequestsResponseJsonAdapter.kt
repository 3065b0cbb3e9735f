/*
 * Converts PendingRequestsResponse to and from JSON objects with the keys pendingRequests, meta
 * and nextPage, passing each value to an adapter obtained from the given Moshi instance. fromJson
 * reads the keys in any order and records in a bitmask which ones appeared. It then builds the
 * object through the plain constructor when all three were present, or else through a cached,
 * reflectively found defaults constructor. toJson writes the three keys in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PendingRequestsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PendingRequestsResponse>() {
    /**
     * The order of the keys here fixes the indices that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pendingRequests", "meta", "nextPage")

    private val nullableListOfFriendAdapter: JsonAdapter<List<Friend>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Friend::class.java),
            emptySet(),
            "pendingRequests"
        )

    private val nullableFriendListMetaAdapter: JsonAdapter<FriendListMeta?> =
        moshi.adapter(FriendListMeta::class.java, emptySet(), "meta")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextPage")

    /**
     * The defaults constructor is looked up on first need and then cached; concurrent first calls
     * may each look it up, which only repeats equivalent work.
     */
    @Volatile
    private var constructorRef: Constructor<PendingRequestsResponse>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(PendingRequestsResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PendingRequestsResponse {
        reader.beginObject()
        var pendingRequests: List<Friend>? = null
        var meta: FriendListMeta? = null
        var nextPage: String? = null

        // Starts with every bit set, and each key read clears its bit (0x01 pendingRequests, 0x02
        // meta, 0x04 nextPage), even when its value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pendingRequests = nullableListOfFriendAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    meta = nullableFriendListMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    nextPage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // When all three keys were seen, -1 has its low three bits cleared, giving 0xFFFFFFF8, so
        // no defaults are needed.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return PendingRequestsResponse(pendingRequests, meta, nextPage)
        } else {
            // Example: if only meta is present, the mask is 0xFFFFFFFD; bits 0 and 2 stay set, so
            // the synthetic constructor uses the declared null defaults for pendingRequests and
            // nextPage.
            val constructor = constructorRef ?: PendingRequestsResponse::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    FriendListMeta::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return constructor.newInstance(pendingRequests, meta, nextPage, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, response: PendingRequestsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null or not; the writer's serializeNulls setting decides whether
        // null values appear in the output.
        writer.beginObject()
        writer.name("pendingRequests")
        nullableListOfFriendAdapter.toJson(writer, response.pendingRequests)
        writer.name("meta")
        nullableFriendListMetaAdapter.toJson(writer, response.meta)
        writer.name("nextPage")
        nullableStringAdapter.toJson(writer, response.nextPage)
        writer.endObject()
    }
}
