/*
 * Reads and writes SystemMessage as a JSON object with six keys, passing each value to a Moshi
 * adapter created once from the supplied Moshi. One boolean adapter serves both flags, and one
 * Dates adapter serves both date fields. fromJson accepts the keys in any order, skips unknown
 * ones and records which keys appeared by clearing bits in a mask. With all six keys present it
 * calls the primary constructor. Otherwise it builds through the synthetic defaults constructor,
 * looked up by reflection once and kept in constructorRef, so the missing properties take the data
 * class defaults. toJson writes every key in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SystemMessage>() {
    override fun toString(): String = "GeneratedJsonAdapter(SystemMessage)"

    private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "isHostMe", "isOffer", "startDates", "endDates")

    private val nullableTypeAdapter: JsonAdapter<SystemMessage.Type?> = moshi.adapter(SystemMessage.Type::class.java, emptySet(), "type")

    private val nullableStatusAdapter: JsonAdapter<CouchVisit.Status?> = moshi.adapter(CouchVisit.Status::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHostMe")

    private val nullableDatesAdapter: JsonAdapter<SystemMessage.Dates?> = moshi.adapter(SystemMessage.Dates::class.java, emptySet(), "startDates")

    @Volatile
    private var constructorRef: Constructor<SystemMessage>? = null

    override fun fromJson(reader: JsonReader): SystemMessage {
        // These start as false so that an absent flag still has a value to pass. On the
        // defaults-constructor path, the set mask bit makes the constructor use its own default
        // instead of this placeholder.
        var isHostMe: Boolean? = false
        var isOffer: Boolean? = false
        reader.beginObject()
        // Bits 0 to 5 stand for type, status, isHostMe, isOffer, startDates and endDates, in that
        // order.
        var mask = -1
        var type: SystemMessage.Type? = null
        var status: CouchVisit.Status? = null
        var startDates: SystemMessage.Dates? = null
        var endDates: SystemMessage.Dates? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // A JSON null for a flag does not fall back to the default; it throws the
                    // exception that Util.unexpectedNull builds.
                    isHostMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHostMe", "isHostMe", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    isOffer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOffer", "isOffer", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    startDates = nullableDatesAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    endDates = nullableDatesAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                -1 -> {
                    // Unknown names and their values are both skipped, so the next selectName
                    // starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, which happens only when all six keys were read.
        // For a message holding only type and isOffer, the mask is -1 and ~1 and ~8 = -10, so the
        // reflective path runs and the other four properties take their defaults.
        return if (mask == -64) {
            // Both flags start as false, and a null value throws before it is stored, so these !!
            // can never fail.
            SystemMessage(type, status, isHostMe!!, isOffer!!, startDates, endDates)
        } else {
            run {
                val localConstructor = constructorRef

                localConstructor ?: run {
                    val messageClass = SystemMessage::class.java
                    // The eight slots are the six property types, then the Int mask, then the
                    // marker class that selects the synthetic constructor.
                    val parameterTypes = arrayOfNulls<Class<*>>(8)

                    parameterTypes[0] = SystemMessage.Type::class.java
                    parameterTypes[1] = CouchVisit.Status::class.java
                    parameterTypes[2] = Boolean::class.javaPrimitiveType
                    parameterTypes[3] = Boolean::class.javaPrimitiveType
                    parameterTypes[4] = SystemMessage.Dates::class.java
                    parameterTypes[5] = SystemMessage.Dates::class.java
                    parameterTypes[6] = Int::class.javaPrimitiveType
                    parameterTypes[7] = Util.DEFAULT_CONSTRUCTOR_MARKER

                    messageClass.getDeclaredConstructor(*parameterTypes)
                        .also {
                            // If two threads race here, both store the same constructor.
                            constructorRef = it
                        }
                }
            }.newInstance(
                type,
                status,
                isHostMe,
                isOffer,
                startDates,
                endDates,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemMessage?) {
        val message = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, message.type)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, message.status)
        writer.name("isHostMe")
        booleanAdapter.toJson(writer, message.isHostMe)
        writer.name("isOffer")
        booleanAdapter.toJson(writer, message.isOffer)
        writer.name("startDates")
        nullableDatesAdapter.toJson(writer, message.startDates)
        writer.name("endDates")
        nullableDatesAdapter.toJson(writer, message.endDates)
        writer.endObject()
    }
}
