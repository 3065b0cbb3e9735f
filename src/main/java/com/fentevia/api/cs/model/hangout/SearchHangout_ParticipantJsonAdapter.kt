/*
 * Converts SearchHangout.Participant to and from JSON objects with eight keys, using per-type
 * adapters from Moshi. One adapter is shared by the three string properties and another by the two
 * Boolean properties. fromJson clears one bit of mask1 for each key it sees. It then builds the
 * result with the primary constructor when all eight keys appeared, and otherwise with the
 * synthetic defaults constructor, which it finds by reflection the first time and keeps in
 * constructorRef. The options order, branch indexes, mask constants and reflected parameter list
 * must all follow Participant's declared property order.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.PublicAddress
import com.fentevia.api.cs.model.hangout.SearchHangout.Participant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHangout_ParticipantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Participant>() {
    /**
     * selectName returns a name's position in this list, and position n picks branch n and clears
     * mask bit n; for example "blockedBy" at index 7 clears bit 7 with -129.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "displayName",
        "avatarUrl",
        "publicAddress",
        "isVerified",
        "isDeleted",
        "status",
        "blockedBy"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullablePublicAddressAdapter: JsonAdapter<PublicAddress?> = moshi.adapter(PublicAddress::class.java,
            emptySet(), "publicAddress")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isVerified")

    private val nullableStatusAdapter: JsonAdapter<BaseUser.Status?> = moshi.adapter(BaseUser.Status::class.java,
            emptySet(), "status")

    private val nullableBlockedByAdapter: JsonAdapter<BaseUser.BlockedBy?> = moshi.adapter(BaseUser.BlockedBy::class.java,
            emptySet(), "blockedBy")

    /**
     * Volatile, so a constructor stored by one thread is visible to the others. Concurrent first
     * calls may each do the lookup, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<Participant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchHangout.Participant"})"

    override fun fromJson(reader: JsonReader): Participant {
        var displayName: String? = null
        var avatarUrl: String? = null
        var publicAddress: PublicAddress? = null
        var isVerified: Boolean? = null
        var isDeleted: Boolean? = null
        var status: BaseUser.Status? = null
        var blockedBy: BaseUser.BlockedBy? = null
        // The order in which these locals are declared does not matter, since both constructor
        // calls below pass id first.
        var id: String? = null
        // All bits start set, and every key seen clears its bit. Example: if only id and
        // displayName arrive, bits 0 and 1 are cleared and mask1 is -4.
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -2
                }
                1 -> {
                    displayName = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -3
                }
                2 -> {
                    avatarUrl = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -5
                }
                3 -> {
                    publicAddress = this.nullablePublicAddressAdapter.fromJson(reader)
                    mask1 = mask1 and -9
                }
                4 -> {
                    isVerified = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -17
                }
                5 -> {
                    isDeleted = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -33
                }
                6 -> {
                    status = this.nullableStatusAdapter.fromJson(reader)
                    mask1 = mask1 and -65
                }
                7 -> {
                    blockedBy = this.nullableBlockedByAdapter.fromJson(reader)
                    mask1 = mask1 and -129
                }
            }
        }
        reader.endObject()
        // -256 means bits 0 through 7 are all clear, so every one of the eight keys appeared,
        // including any whose value was JSON null.
        if (mask1 == -256) {
            return Participant(id, displayName, avatarUrl, publicAddress, isVerified, isDeleted, status, blockedBy)
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameter list is the eight property types, then an Int mask, then the marker
            // type. If Participant's constructor parameters change, getDeclaredConstructor throws
            // NoSuchMethodException until this list matches them again.
            constructorRef =
                Participant::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PublicAddress::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    BaseUser.Status::class.java,
                    BaseUser.BlockedBy::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = constructorRef
        }
        // A set bit tells the constructor to use that parameter's default. Only bits 0 to 7
        // correspond to parameters, so the higher bits that are still set have no effect.
        return constructorRef!!.newInstance(id, displayName, avatarUrl, publicAddress, isVerified, isDeleted, status,
                blockedBy, mask1, null)
    }

    override fun toJson(wtr: JsonWriter, dt: Participant?) {
        // A caller holding a possibly null Participant needs the nullSafe wrapper named in this
        // message.
        if (dt == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        wtr.beginObject()
        wtr.name("id")
        this.nullableStringAdapter.toJson(wtr, dt.id)
        wtr.name("displayName")
        this.nullableStringAdapter.toJson(wtr, dt.displayName)
        wtr.name("avatarUrl")
        this.nullableStringAdapter.toJson(wtr, dt.avatarUrl)
        wtr.name("publicAddress")
        this.nullablePublicAddressAdapter.toJson(wtr, dt.publicAddress)
        wtr.name("isVerified")
        this.nullableBooleanAdapter.toJson(wtr, dt.isVerified)
        wtr.name("isDeleted")
        this.nullableBooleanAdapter.toJson(wtr, dt.isDeleted)
        wtr.name("status")
        this.nullableStatusAdapter.toJson(wtr, dt.status)
        wtr.name("blockedBy")
        this.nullableBlockedByAdapter.toJson(wtr, dt.blockedBy)
        wtr.endObject()
    }
}
