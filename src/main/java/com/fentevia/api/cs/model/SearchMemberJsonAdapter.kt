/*
 * Converts SearchMember to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed name table, decodes the value with a nullable adapter for its type, and clears one bit of
 * a mask for each field it reads. The mask then picks between the plain constructor and a
 * reflective defaults constructor, which is looked up once and kept in constructorRef. toJson
 * writes all fourteen fields in the same order as the name table. The name table, the when
 * branches, the mask bits and both constructor argument lists must stay in the same order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchMemberJsonAdapter(moshi: Moshi) : JsonAdapter<SearchMember>() {
    /**
     * Holds the defaults constructor, filled the first time an object lacks a field. It is
     * volatile so a value written by one thread is seen by others; a race at worst repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchMember>? = null

    /**
     * A key's position in this list is the index selectName returns. The key at index i is handled
     * by branch i and clears bit 1 shl i, so languages, at index 3, clears 0x8.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("positiveReferenceCount", "neutralReferenceCount", "negativeReferenceCount", "languages", "daysSinceLastActivity", "responseRate", "id", "publicName", "avatarUrl", "publicAddress", "isVerified",
                "isDeleted", "status", "blockedBy")

    /**
     * One adapter serves all four Int fields; asking for the boxed class lets a JSON null decode
     * to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "positiveReferenceCount")

    private val nullableLanguagesAdapter: JsonAdapter<Languages?> = moshi.adapter(Languages::class.java, emptySet(), "languages")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "responseRate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullablePublicAddressAdapter: JsonAdapter<PublicAddress?> = moshi.adapter(PublicAddress::class.java, emptySet(), "publicAddress")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerified")

    private val nullableStatusAdapter: JsonAdapter<BaseUser.Status?> = moshi.adapter(BaseUser.Status::class.java, emptySet(), "status")

    private val nullableBlockedByAdapter: JsonAdapter<BaseUser.BlockedBy?> = moshi.adapter(BaseUser.BlockedBy::class.java, emptySet(), "blockedBy")

    override fun toString(): String = "GeneratedJsonAdapter(SearchMember)"

    override fun fromJson(reader: JsonReader): SearchMember {
        reader.beginObject()
        var positiveReferenceCount: Int? = null
        var neutralReferenceCount: Int? = null
        var negativeReferenceCount: Int? = null
        var languages: Languages? = null
        var daysSinceLastActivity: Int? = null
        var responseRate: Double? = null
        var id: String? = null
        var publicName: String? = null
        var avatarUrl: String? = null
        var publicAddress: PublicAddress? = null
        var isVerified: Boolean? = null
        var isDeleted: Boolean? = null
        var status: BaseUser.Status? = null
        var blockedBy: BaseUser.BlockedBy? = null
        // Starts with all 32 bits set and each known field read clears its own bit, so after the
        // loop any set bit among the low 14 marks a field that was absent from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            // A repeated key is decoded again and the later value wins; its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped so extra
                    // fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it reaches the object as
                    // null, while an absent key leaves the bit set and lets the constructor's
                    // default apply.
                    positiveReferenceCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    neutralReferenceCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    negativeReferenceCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    languages = nullableLanguagesAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    daysSinceLastActivity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    responseRate = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    publicName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    publicAddress = nullablePublicAddressAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    isVerified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    isDeleted = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    blockedBy = nullableBlockedByAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xffffc000.toInt()) {
            // Reached only when all 14 low bits are clear, that is when mask equals 0xffffc000;
            // every local is passed as read, nulls included.
            SearchMember(
                positiveReferenceCount = positiveReferenceCount,
                neutralReferenceCount = neutralReferenceCount,
                negativeReferenceCount = negativeReferenceCount,
                languages = languages,
                daysSinceLastActivity = daysSinceLastActivity,
                responseRate = responseRate,
                id = id,
                publicName = publicName,
                avatarUrl = avatarUrl,
                publicAddress = publicAddress,
                isVerified = isVerified,
                isDeleted = isDeleted,
                status = status,
                blockedBy = blockedBy
            )
        } else {
            // Reads the volatile field once into a local so the check and the use see the same
            // reference.
            var localConstructorRef = constructorRef
            if (localConstructorRef  == null) {
                // The parameters are the 14 property types in declaration order, then an Int mask
                // and Moshi's marker type, matching Kotlin's synthetic constructor for default
                // arguments.
                localConstructorRef = SearchMember::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Languages::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PublicAddress::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    BaseUser.Status::class.java,
                    BaseUser.BlockedBy::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // The mask tells the constructor which parameters to replace with defaults. With only
            // id and status missing, bits 0x40 and 0x1000 stay set, mask is 0xffffd040, and only
            // those two take their declared defaults; the trailing null fills the marker slot.
            localConstructorRef.newInstance(positiveReferenceCount,
                neutralReferenceCount,
                negativeReferenceCount,
                languages,
                daysSinceLastActivity,
                responseRate,
                id,
                publicName,
                avatarUrl,
                publicAddress,
                isVerified,
                isDeleted,
                status,
                blockedBy,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, member: SearchMember?) {
        // A null input is rejected rather than written as JSON null; callers who need that wrap
        // this adapter with nullSafe().
        if (member == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen names are written in table order, each value through the same adapter used
        // for reading. With a writer whose serializeNulls is off, names with null values are
        // dropped from the output.
        writer.beginObject()
        writer.name("positiveReferenceCount")
        nullableIntAdapter.toJson(writer, member.positiveReferenceCount)

        writer.name("neutralReferenceCount")
        nullableIntAdapter.toJson(writer, member.neutralReferenceCount)

        writer.name("negativeReferenceCount")
        nullableIntAdapter.toJson(writer, member.negativeReferenceCount)

        writer.name("languages")
        nullableLanguagesAdapter.toJson(writer, member.languages)

        writer.name("daysSinceLastActivity")
        nullableIntAdapter.toJson(writer, member.daysSinceLastActivity)

        writer.name("responseRate")
        nullableDoubleAdapter.toJson(writer, member.responseRate)

        writer.name("id")
        nullableStringAdapter.toJson(writer, member.id)

        writer.name("publicName")
        nullableStringAdapter.toJson(writer, member.publicName)

        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, member.avatarUrl)

        writer.name("publicAddress")
        nullablePublicAddressAdapter.toJson(writer, member.publicAddress)

        writer.name("isVerified")
        nullableBooleanAdapter.toJson(writer, member.isVerified)

        writer.name("isDeleted")
        nullableBooleanAdapter.toJson(writer, member.isDeleted)

        writer.name("status")
        nullableStatusAdapter.toJson(writer, member.status)

        writer.name("blockedBy")
        nullableBlockedByAdapter.toJson(writer, member.blockedBy)

        writer.endObject()
    }
}
