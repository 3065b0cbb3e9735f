/*
 * Converts SystemMessage.Dates to and from a JSON object with the names oldValue and newValue
 * through Moshi. fromJson reads the names in any order, skips unknown ones, and records in a
 * bitmask which of the two it saw. If it saw both, it calls the constructor directly. Otherwise it
 * calls, through reflection, the constructor that fills absent properties with the class's
 * defaults. That constructor is found once and cached in a volatile field shared by all calls.
 * toJson always writes both names in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemMessage_DatesJsonAdapter(moshi: Moshi) : JsonAdapter<SystemMessage.Dates>() {

    /**
     * Option indices 0 and 1 select the branches in fromJson, so reordering these names would
     * route each value into the other property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oldValue", "newValue")

    /**
     * One nullable adapter serves both properties, so an explicit JSON null is stored as null
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.javaObjectType, emptySet(), "oldValue")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SystemMessage.Dates>? = null

    override fun fromJson(reader: JsonReader): SystemMessage.Dates {
        var oldValue: String? = null
        var newValue: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader positioned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    oldValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    newValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Example: reading both names clears bits 0 and 1, turning -1 into 0xFFFFFFFC; reading
        // only oldValue leaves 0xFFFFFFFE and takes the reflective path.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            SystemMessage.Dates(
                oldValue = oldValue,
                newValue = newValue,
            )
        } else {
            // The looked-up signature is the two values, an int mask and a marker; set mask bits
            // make the constructor replace the null passed for an absent name with that property's
            // default.
            val localConstructor: Constructor<SystemMessage.Dates> = this.constructorRef ?: SystemMessage.Dates::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                oldValue,
                newValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemMessage.Dates?) {
        if (value_ == null) {
            // A null value is refused here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldValue")
        nullableStringAdapter.toJson(writer, value_.oldValue)
        writer.name("newValue")
        nullableStringAdapter.toJson(writer, value_.newValue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SystemMessage.Dates)"
    }
}
