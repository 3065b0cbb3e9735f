/*
 * Converts HangoutStatus to and from JSON objects with Moshi, handing each field's value to a
 * per-type adapter taken from the Moshi instance at construction. fromJson walks the object's
 * names and records in a bitmask which of the five properties appeared. If all five appeared it
 * calls the primary constructor; otherwise it uses Kotlin's defaults constructor, found once by
 * reflection and cached, so absent properties take their declared defaults. toJson writes all five
 * properties in a fixed order.
 */
package com.fentevia.api.cs.model.hangout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class HangoutStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HangoutStatus>() {
    /**
     * The order here fixes the index selectName returns, and the when branches in fromJson depend
     * on it, so reordering means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isDefaultTitle", "enabled", "title", "expirationDate",
        "hasExpired"
    )

    /**
     * One Boolean adapter serves isDefaultTitle, enabled and hasExpired; the name argument only
     * labels lookup errors.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefaultTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "expirationDate")

    /**
     * Caches the defaults constructor after the first partial object; volatile so other threads
     * see it, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HangoutStatus>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(HangoutStatus)"
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun fromJson(reader: JsonReader): HangoutStatus {
        reader.beginObject()
        // Starts with every bit set; reading property i clears bit i, so a set bit means the name
        // was absent, while an explicit JSON null still clears its bit.
        var mask0 = -1
        var isDefaultTitle: Boolean? = null
        var enabled: Boolean? = null
        var title: String? = null
        var expirationDate: Date? = null
        var hasExpired: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their value, which keeps the reader
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isDefaultTitle = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expirationDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    hasExpired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so every property name was seen.
        if (mask0 == 0xffffffe0.toInt()) {
            return HangoutStatus(
                isDefaultTitle, enabled, title, expirationDate,
                hasExpired
            )
        } else {
            // Example: only "title" seen gives mask 0xfffffffb; bits 0, 1, 3 and 4 stay set, so
            // the defaults constructor uses null for those four parameters. The trailing null
            // passed to newInstance fills the DefaultConstructorMarker slot.
            val constructorRef = this.constructorRef
            val localConstructorRef = constructorRef ?: HangoutStatus::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, Date::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                isDefaultTitle, enabled, title, expirationDate,
                hasExpired, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HangoutStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go through the nested adapters; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isDefaultTitle")
        nullableBooleanAdapter.toJson(writer, value_.isDefaultTitle)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("expirationDate")
        nullableDateAdapter.toJson(writer, value_.expirationDate)
        writer.name("hasExpired")
        nullableBooleanAdapter.toJson(writer, value_.hasExpired)
        writer.endObject()
    }
}
