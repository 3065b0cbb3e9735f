/*
 * Converts VerificationPromotion to and from a JSON object keyed "promotedUntil" and
 * "promotedByHostingUser". A single nullable-string adapter reads and writes both values. fromJson
 * ignores unknown keys and marks each key it reads by clearing one bit of a mask. A fully cleared
 * pair of bits calls the constructor directly. Otherwise a reflectively found default-argument
 * constructor, cached in a volatile field, fills in the absent fields.
 */
package com.fentevia.api.cs.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationPromotionJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationPromotion>() {
    /**
     * selectName maps promotedUntil to 0, promotedByHostingUser to 1 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promotedUntil", "promotedByHostingUser")

    public override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("VerificationPromotion")
            append(')')
        }

    /**
     * Both fields are nullable strings, so one adapter serves them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promotedUntil")

    public override fun fromJson(reader: JsonReader): VerificationPromotion {
        reader.beginObject()

        var promotedUntil: String? = null
        var promotedByHostingUser: String? = null
        // Bit 0 tracks promotedUntil and bit 1 tracks promotedByHostingUser. A bit clears when its
        // key appears, including with a null value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    promotedUntil = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    promotedByHostingUser = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()

        // -4 means both keys were read.
        return if (mask0 == 0xfffffffc.toInt()) {
            VerificationPromotion(promotedUntil = promotedUntil, promotedByHostingUser = promotedByHostingUser)
        } else {
            // If only promotedByHostingUser appears, the mask is -2 and bit 0 tells this
            // constructor to apply the default for promotedUntil. The lookup runs once and its
            // result is stored.
            val localConstructor: Constructor<VerificationPromotion> = this.constructorRef ?:
            VerificationPromotion::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(promotedUntil, promotedByHostingUser, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: VerificationPromotion?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotedUntil")
        this.nullableStringAdapter.toJson(writer, value_.promotedUntil)

        writer.name("promotedByHostingUser")
        this.nullableStringAdapter.toJson(writer, value_.promotedByHostingUser)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<VerificationPromotion>? = null
}
