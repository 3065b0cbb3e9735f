/*
 * Converts Settings to and from JSON with Moshi. fromJson reads the two Boolean keys through one
 * shared nullable adapter and clears a mask bit for each. It then builds Settings directly when
 * both keys were present, or through a cached reflective defaults constructor otherwise. toJson
 * writes both keys in table order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    /**
     * Index 0 maps to bit 0x1 and index 1 to bit 0x2; this order must match the when branches and
     * the constructor arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hangoutsEnabled", "ixsafenLiveness")

    /**
     * Shared by both flags; the boxed type lets a JSON null decode to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hangoutsEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(Settings)"

    override fun fromJson(reader: JsonReader): Settings {
        reader.beginObject()
        var hangoutsEnabled: Boolean? = null
        var ixsafenLiveness: Boolean? = null
        // All bits start set, and each field read clears its bit. Reading both fields gives
        // 0xfffffffc. Reading only hangoutsEnabled gives 0xfffffffe, so ixsafenLiveness takes its
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hangoutsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // A JSON null clears the bit too, but because both defaults are null the
                    // result is the same as an absent key.
                    ixsafenLiveness = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor; otherwise the defaults constructor fills the missing ones.
        return if (mask == 0xfffffffc.toInt()) {
            Settings(
                hangoutsEnabled = hangoutsEnabled,
                ixsafenLiveness = ixsafenLiveness
            )
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef  == null) {
                localConstructorRef = Settings::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // The set bits in mask select which arguments the constructor replaces with defaults;
            // the null fills the marker slot.
            localConstructorRef.newInstance(hangoutsEnabled, ixsafenLiveness, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, settings: Settings?) {
        // A null Settings throws instead of being written as JSON null.
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hangoutsEnabled")
        nullableBooleanAdapter.toJson(writer, settings.hangoutsEnabled)

        writer.name("ixsafenLiveness")
        nullableBooleanAdapter.toJson(writer, settings.ixsafenLiveness)

        writer.endObject()
    }
}
