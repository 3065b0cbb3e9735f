/*
 * Converts Friend objects to and from JSON with Moshi. Only id is required; the fifteen other
 * properties are nullable. fromJson reads keys by index against options, hands each value to a
 * per-type adapter, and records in supportedMask which optional keys appeared. If all fifteen
 * appeared, it calls the Friend constructor directly; otherwise it calls, by reflection, the
 * constructor overload that takes a bitmask and a marker, so each absent key gets the property's
 * declared default rather than null. That overload is looked up once and cached in constructorRef,
 * and toJson writes all sixteen properties in options order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendJsonAdapter(moshi: Moshi) : JsonAdapter<Friend>() {
    /**
     * Position in this list is the index that selectName returns, and the mask bit for index n is
     * 1 shl n. Reordering or inserting keys would therefore break the bit constants in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "publicName",
            "avatarUrl",
            "publicAddress",
            "isVerified",
            "isDeleted",
            "status",
            "blockedBy",
            "positiveReferenceCount",
            "neutralReferenceCount",
            "negativeReferenceCount",
            "mutualFriendsCount",
            "mutualFriendName",
            "languages",
            "daysSinceLastActivity",
            "responseRate",
        )
    /**
     * Non-null adapter used only for id, so a JSON null there is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        kotlin.String::class.java,
        emptySet(),
        "id",
    )
    /**
     * Shared by publicName, avatarUrl and mutualFriendName; unlike stringAdapter, it lets a JSON
     * null through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            kotlin.String::class.java,
            emptySet(),
            "publicName",
        )
    private val nullablePublicAddressAdapter: JsonAdapter<Friend.PublicAddress?> =
        moshi.adapter<Friend.PublicAddress?>(
            Friend.PublicAddress::class.java,
            emptySet(),
            "publicAddress",
        )
    /**
     * Boxed Boolean type, so a JSON null decodes to null; shared by isVerified and isDeleted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            kotlin.Boolean::class.javaObjectType,
            emptySet(),
            "isVerified",
        )
    private val nullableStatusAdapter: JsonAdapter<BaseUser.Status?> =
        moshi.adapter<BaseUser.Status?>(
            BaseUser.Status::class.java,
            emptySet(),
            "status",
        )
    private val nullableBlockedByAdapter: JsonAdapter<BaseUser.BlockedBy?> =
        moshi.adapter<BaseUser.BlockedBy?>(
            BaseUser.BlockedBy::class.java,
            emptySet(),
            "blockedBy",
        )
    /**
     * Boxed Int adapter shared by the three reference counts, mutualFriendsCount and
     * daysSinceLastActivity, so each of them accepts null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            kotlin.Int::class.javaObjectType,
            emptySet(),
            "positiveReferenceCount",
        )
    private val nullableLanguagesAdapter: JsonAdapter<Friend.Languages?> =
        moshi.adapter<Friend.Languages?>(
            Friend.Languages::class.java,
            emptySet(),
            "languages",
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            kotlin.Double::class.javaObjectType,
            emptySet(),
            "responseRate",
        )

    /**
     * Holds the reflective defaults constructor after its first lookup, so the reflection cost is
     * paid once per adapter. Volatile makes a stored reference visible to other threads;
     * concurrent first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Friend>? = null

    override fun fromJson(reader: JsonReader): Friend {
        // Starts with every bit set. Each optional key that is found clears its own bit, so at the
        // end a set bit means that key never appeared.
        var supportedMask = -1
        var id: String? = null
        var publicName: String? = null
        var avatarUrl: String? = null
        var publicAddress: Friend.PublicAddress? = null
        var isVerified: Boolean? = null
        var isDeleted: Boolean? = null
        var status: BaseUser.Status? = null
        var blockedBy: BaseUser.BlockedBy? = null
        var positiveReferenceCount: Int? = null
        var neutralReferenceCount: Int? = null
        var negativeReferenceCount: Int? = null
        var mutualFriendsCount: Int? = null
        var mutualFriendName: String? = null
        var languages: Friend.Languages? = null
        var daysSinceLastActivity: Int? = null
        var responseRate: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is the one required property: an explicit null fails here, and an absent id
                // fails when the object is built.
                0 -> id = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader))

                1 -> {
                    // A key present with a JSON null still clears its bit, so an explicit null is
                    // passed on as null and is not replaced by a default.
                    publicName = nullableStringAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x02.inv()
                }

                2 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x04.inv()
                }

                3 -> {
                    publicAddress = nullablePublicAddressAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x08.inv()
                }

                4 -> {
                    isVerified = nullableBooleanAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x10.inv()
                }

                5 -> {
                    isDeleted = nullableBooleanAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x20.inv()
                }

                6 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x40.inv()
                }

                7 -> {
                    blockedBy = nullableBlockedByAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x80.inv()
                }

                8 -> {
                    positiveReferenceCount = nullableIntAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x100.inv()
                }

                9 -> {
                    neutralReferenceCount = nullableIntAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x200.inv()
                }

                10 -> {
                    negativeReferenceCount = nullableIntAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x400.inv()
                }

                11 -> {
                    mutualFriendsCount = nullableIntAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x800.inv()
                }

                12 -> {
                    mutualFriendName = nullableStringAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x1000.inv()
                }

                13 -> {
                    languages = nullableLanguagesAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x2000.inv()
                }

                14 -> {
                    daysSinceLastActivity = nullableIntAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x4000.inv()
                }

                15 -> {
                    responseRate = nullableDoubleAdapter.fromJson(reader)
                    supportedMask = supportedMask and 0x8000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys change no bit, so extra fields in the payload never affect
                    // which constructor is chosen.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffe.inv() is the starting mask with bits 0x02 through 0x8000 cleared, which happens
        // only when all fifteen optional keys were read; bit 0x01 belongs to id and is never
        // cleared. Example: JSON with only id and publicName gives -1 and 0x02.inv() = -3, which
        // is not -65535, so the reflective path is taken.
        if (supportedMask == 0xfffe.inv()) {
            return Friend(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                publicName = publicName,
                avatarUrl = avatarUrl,
                publicAddress = publicAddress,
                isVerified = isVerified,
                isDeleted = isDeleted,
                status = status,
                blockedBy = blockedBy,
                positiveReferenceCount = positiveReferenceCount,
                neutralReferenceCount = neutralReferenceCount,
                negativeReferenceCount = negativeReferenceCount,
                mutualFriendsCount = mutualFriendsCount,
                mutualFriendName = mutualFriendName,
                languages = languages,
                daysSinceLastActivity = daysSinceLastActivity,
                responseRate = responseRate,
            )
        } else {
            // The parameter types must list the sixteen property types in declaration order,
            // followed by the primitive int mask and the marker. Any mismatch with Friend's
            // constructors makes getDeclaredConstructor throw.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Friend::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                Friend.PublicAddress::class.java,
                kotlin.Boolean::class.javaObjectType,
                kotlin.Boolean::class.javaObjectType,
                BaseUser.Status::class.java,
                BaseUser.BlockedBy::class.java,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.String::class.java,
                Friend.Languages::class.java,
                kotlin.Int::class.javaObjectType,
                kotlin.Double::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }

            // Set bits in supportedMask tell this constructor which parameters take their
            // defaults, and the trailing null fills the marker slot. In the example above, the
            // fourteen bits from 0x04 to 0x8000 stay set, so those properties take their declared
            // defaults.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                // kotlin.String
                publicName,
                avatarUrl,
                publicAddress,
                isVerified,
                isDeleted,
                status,
                blockedBy,
                positiveReferenceCount,
                neutralReferenceCount,
                negativeReferenceCount,
                mutualFriendsCount,
                mutualFriendName,
                languages,
                daysSinceLastActivity,
                responseRate,
                supportedMask,
                null,
            )
        }
    }

    /**
     * Every property is written, nulls included; whether a null entry reaches the output is left
     * to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Friend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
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
        writer.name("positiveReferenceCount")
        nullableIntAdapter.toJson(writer, value_.positiveReferenceCount)
        writer.name("neutralReferenceCount")
        nullableIntAdapter.toJson(writer, value_.neutralReferenceCount)
        writer.name("negativeReferenceCount")
        nullableIntAdapter.toJson(writer, value_.negativeReferenceCount)
        writer.name("mutualFriendsCount")
        nullableIntAdapter.toJson(writer, value_.mutualFriendsCount)
        writer.name("mutualFriendName")
        nullableStringAdapter.toJson(writer, value_.mutualFriendName)
        writer.name("languages")
        nullableLanguagesAdapter.toJson(writer, value_.languages)
        writer.name("daysSinceLastActivity")
        nullableIntAdapter.toJson(writer, value_.daysSinceLastActivity)
        writer.name("responseRate")
        nullableDoubleAdapter.toJson(writer, value_.responseRate)
        writer.endObject()
    }

    /**
     * Label for logs and debugging output; it never appears in the JSON.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Friend)"
}
