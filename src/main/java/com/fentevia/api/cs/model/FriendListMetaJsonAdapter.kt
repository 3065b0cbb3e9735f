/*
 * Converts FriendListMeta objects to and from JSON with Moshi, and all three counts are optional
 * nullable Ints handled by one boxed Int adapter. fromJson clears a bit in supportedMask for each
 * known key it meets and skips unknown keys. When all three keys appeared, it calls the
 * constructor directly. Otherwise it uses a reflectively found constructor that takes the mask and
 * fills in defaults for the absent keys, and it caches that constructor in constructorRef after
 * the first use.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendListMetaJsonAdapter(moshi: Moshi) : JsonAdapter<FriendListMeta>() {
    /**
     * Order matters: the index of each key here is also the bit position it clears in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "friendsCount",
            "pendingRequestCount",
            "suggestedFacebookFriendCount",
        )
    /**
     * Boxed Int type, so a JSON null decodes to null instead of failing; shared by all three
     * counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            kotlin.Int::class.javaObjectType,
            emptySet(),
            "friendsCount",
        )

    /**
     * Filled on the first fallback call and reused afterwards; Volatile makes the stored reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<FriendListMeta>? = null

    override fun fromJson(reader: JsonReader): FriendListMeta {
        // Bit 0x01 tracks friendsCount, 0x02 pendingRequestCount and 0x04
        // suggestedFacebookFriendCount; a bit stays set only if its key is absent.
        var supportedMask = -1
        var friendsCount: Int? = null
        var pendingRequestCount: Int? = null
        var suggestedFacebookFriendCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    friendsCount = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // stays null instead of becoming a default.
                    supportedMask = supportedMask and 0x01.inv()
                }

                1 -> {
                    pendingRequestCount = nullableIntAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x02.inv()
                }

                2 -> {
                    suggestedFacebookFriendCount = nullableIntAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x04.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x07.inv() is -8, reached only when all three bits were cleared. Example: with only
        // friendsCount present the mask is -2, so the reflective path runs with bits 0x02 and 0x04
        // set, and those two counts take their declared defaults.
        if (supportedMask == 0x07.inv()) {
            return FriendListMeta(
                friendsCount = friendsCount,
                pendingRequestCount = pendingRequestCount,
                suggestedFacebookFriendCount = suggestedFacebookFriendCount,
            )
        } else {
            // Three boxed Int parameters, then the primitive int mask and the marker, must match
            // the constructor overload exactly, or the lookup throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: FriendListMeta::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }

            // The trailing null fills the marker parameter, which exists only to select this
            // overload.
            return localConstructor.newInstance(
                friendsCount,
                pendingRequestCount,
                suggestedFacebookFriendCount,
                supportedMask,
                null,
            )
        }
    }

    /**
     * All three counts are written even when null; the writer's serializeNulls setting decides
     * whether null entries appear.
     */
    override fun toJson(writer: JsonWriter, value_: FriendListMeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friendsCount")
        nullableIntAdapter.toJson(writer, value_.friendsCount)
        writer.name("pendingRequestCount")
        nullableIntAdapter.toJson(writer, value_.pendingRequestCount)
        writer.name("suggestedFacebookFriendCount")
        nullableIntAdapter.toJson(writer, value_.suggestedFacebookFriendCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FriendListMeta)"
}
