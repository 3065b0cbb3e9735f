/*
 * Converts Hangout.Participant, a user summary with identity, address, flags, status, blocking
 * info and last known location, to and from JSON with Moshi. Each property's value is handled by a
 * per-type adapter resolved from the Moshi instance when this adapter is built. fromJson reads
 * names in any order, clears one mask bit per name seen, and then calls either the primary
 * constructor when all nine appeared or a cached Kotlin defaults constructor, so absent properties
 * keep their declared defaults. toJson always writes the nine names in option order.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.Location
import com.fentevia.api.cs.model.PublicAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Hangout_ParticipantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Hangout.Participant>() {
    /**
     * Index order must match the when branches in fromJson: id is 0 and lastKnownLocation is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "displayName", "avatarUrl", "publicAddress", "isVerified",
        "isDeleted", "status", "blockedBy", "lastKnownLocation"
    )

    /**
     * Shared by id, displayName and avatarUrl; the "id" argument only names the field in lookup
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullablePublicAddressAdapter: JsonAdapter<PublicAddress?> =
        moshi.adapter(PublicAddress::class.java, emptySet(), "publicAddress")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerified")

    /**
     * Status and BlockedBy are nested types of BaseUser; their JSON form is decided by whatever
     * adapter Moshi resolves for them.
     */
    private val nullableStatusAdapter: JsonAdapter<BaseUser.Status?> =
        moshi.adapter(BaseUser.Status::class.java, emptySet(), "status")

    private val nullableBlockedByAdapter: JsonAdapter<BaseUser.BlockedBy?> =
        moshi.adapter(BaseUser.BlockedBy::class.java, emptySet(), "blockedBy")

    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "lastKnownLocation")

    /**
     * Holds the reflective defaults constructor after its first lookup; volatile so other threads
     * see the cached value, and concurrent first calls only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Hangout.Participant>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Hangout.Participant)"
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun fromJson(reader: JsonReader): Hangout.Participant {
        reader.beginObject()
        // Bit i stands for option i, from 0x1 for id up to 0x100 for lastKnownLocation; reading a
        // name clears its bit, so any bits still set mark properties absent from the JSON.
        var mask0 = -1
        var id: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        var publicAddress: PublicAddress? = null
        var isVerified: Boolean? = null
        var isDeleted: Boolean? = null
        var status: BaseUser.Status? = null
        var blockedBy: BaseUser.BlockedBy? = null
        var lastKnownLocation: Location? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the nine options are skipped along with their value, so
                    // unexpected fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    publicAddress = nullablePublicAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isVerified = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isDeleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    blockedBy = nullableBlockedByAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastKnownLocation = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, meaning every property name appeared.
        if (mask0 == 0xfffffe00.toInt()) {
            return Hangout.Participant(
                id, displayName, avatarUrl, publicAddress,
                isVerified, isDeleted, status, blockedBy, lastKnownLocation
            )
        } else {
            val constructorRef = this.constructorRef
            // Example: JSON with only id and status gives mask -1 and ~0x1 and ~0x40 = 0xffffffbe,
            // so the seven properties whose bits are still set take their declared defaults. The
            // parameter types must match the primary constructor's order exactly, or the lookup
            // throws NoSuchMethodException.
            val localConstructorRef = constructorRef
                    ?: Hangout.Participant::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, PublicAddress::class.java,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType, BaseUser.Status::class.java,
                            BaseUser.BlockedBy::class.java, Location::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef =
                                it
                    }
            // The trailing null fills the DefaultConstructorMarker parameter, which only sets this
            // constructor's signature apart from the primary one.
            return localConstructorRef.newInstance(
                id, displayName, avatarUrl, publicAddress, isVerified,
                isDeleted, status, blockedBy, lastKnownLocation, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Hangout.Participant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values go through the nested adapters and are kept or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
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
        writer.name("lastKnownLocation")
        nullableLocationAdapter.toJson(writer, value_.lastKnownLocation)
        writer.endObject()
    }
}
