/*
 * Reads and writes NotificationSettings.Push, whose two nullable Boolean fields default to null. A
 * bit mask records which keys appeared, because an absent key must take the constructor default
 * rather than a value set by the adapter. When both keys appear, the primary constructor is called
 * directly. Otherwise the default-argument constructor is looked up once by reflection, cached and
 * called with the mask.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 *  {NotificationSettings.Push} adapter.
 *
 */
class NotificationSettings_PushJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettings.Push>() {
    private val options: JsonReader.Options = JsonReader.Options.of("available", "setting")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "available")

    @Volatile
    private var constructorRef: Constructor<NotificationSettings.Push>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSettings.Push)"

    override fun fromJson(reader: JsonReader): NotificationSettings.Push {
        var available: Boolean? = null
        var setting: Boolean? = null
        // Starts with every bit set. Bit 0 is cleared when available is read and bit 1 when
        // setting is read, so a bit left set marks a parameter that should take its default. A key
        // present with JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    available = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    setting = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present, -1 and not 1 and not 2 keeps every bit except the
        // lowest two, which equals 0xFFFFFFFC, so no default is needed.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return NotificationSettings.Push(
              available,
              setting
            )
        } else {
            // This constructor takes both values, the mask and a marker parameter. If only
            // available appeared, the mask is -1 and not 1, so bit 1 stays set and setting gets
            // its default.
            val localConstructor: Constructor<NotificationSettings.Push> =
                this.constructorRef ?: NotificationSettings.Push::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    available,
                    setting,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettings.Push?) {
        // A null Push is rejected, so a nullable Push field must use a nullSafe() adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value_.available)

        writer.name("setting")
        nullableBooleanAdapter.toJson(writer, value_.setting)

        writer.endObject()
    }
}
