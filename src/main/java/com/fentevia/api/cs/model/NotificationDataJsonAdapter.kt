/*
 * Converts NotificationData to and from a JSON object with Moshi, handing each value to an adapter
 * taken from the Moshi instance at construction. fromJson reads the keys in one pass, keeping each
 * recognised value in a local and clearing that field's bit in mask0. If all bits are cleared it
 * calls the constructor directly. Otherwise it passes the mask to a Kotlin defaults constructor,
 * found by reflection and cached after first use. The order of keys in options, the branch
 * numbers, the mask bits and the constructor parameters must stay in step.
 */
package com.fentevia.api.cs.model

import com.fentevia.api.cs.model.NotificationData.Priority
import com.fentevia.api.cs.model.NotificationData.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationData>() {
    /**
     * A key's position here is both what selectName returns for it and the n in the mask bit 1 shl
     * n that its branch clears; for example, content is 6 and clears 0x40.
     */
    private val options = JsonReader.Options.of(
        "userId",
        "type",
        "channel",
        "image",
        "priority",
        "title",
        "content",
        "allowGrouping",
        "action",
        "actionParam",
        "actionParam2",
        "actionParam3"
    )

    /**
     * Shared by all eight String? fields, though it is requested under the userId name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    private val nullableTypeAdapter: JsonAdapter<Type?> = moshi.adapter(
        Type::class.java,
        emptySet(),
        "type"
    )

    private val nullablePriorityAdapter: JsonAdapter<Priority?> = moshi.adapter(
        Priority::class.java,
        emptySet(),
        "priority"
    )

    /**
     * Built for the primitive boolean; fromJson turns a JSON null for allowGrouping into an error
     * instead of false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "allowGrouping"
    )

    private val nullableActionAdapter: JsonAdapter<NotificationData.Action?> = moshi.adapter(
        NotificationData.Action::class.java,
        emptySet(),
        "action"
    )

    @Volatile
    private var constructorRef: Constructor<NotificationData>? = null

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(NotificationData)") }

    override fun fromJson(reader: JsonReader): NotificationData {
        reader.beginObject()

        // Each bit cleared marks a field that was read; unread fields take their defaults.
        var mask0 = -1
        var userId: String? = null
        var type: Type? = null
        var channel: String? = null
        var image: String? = null
        var priority: Priority? = null
        var title: String? = null
        var content: String? = null
        // false only initialises the local; if the key is absent its bit stays set and the class
        // default replaces this value.
        var allowGrouping: Boolean = false
        var action: NotificationData.Action? = null
        var actionParam: String? = null
        var actionParam2: String? = null
        var actionParam3: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its whole value, nested or not, are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so {"userId": null} gives a null
                    // userId rather than the class default; a repeated key keeps its last value.
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    priority = nullablePriorityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // A null throws an error naming the field and the reader path, and the partly
                    // read object is abandoned.
                    allowGrouping = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "allowGrouping", "allowGrouping", reader
                        )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    actionParam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    actionParam2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    actionParam3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()

        // All twelve fields were present
        if (mask0 == -4096) {
            return NotificationData(
                userId = userId,
                type = type,
                channel = channel,
                image = image,
                priority = priority,
                title = title,
                content = content,
                allowGrouping = allowGrouping,
                action = action,
                actionParam = actionParam,
                actionParam2 = actionParam2,
                actionParam3 = actionParam3
            )
        }

        // Reached when any key was missing. For example, JSON with only title and allowGrouping
        // leaves mask0 = -1 and not 0x20 and not 0x80 = -161, whose set bits make the constructor
        // use defaults for the other ten. The types must be NotificationData's parameters in
        // order, plus the Int mask and the marker, or the lookup throws.
        val localConstructor: Constructor<NotificationData> = this.constructorRef
            ?: NotificationData::class.java.getDeclaredConstructor(
                String::class.java,
                Type::class.java,
                String::class.java,
                String::class.java,
                Priority::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                NotificationData.Action::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter; allowGrouping is boxed for the reflective
        // call.
        return localConstructor.newInstance(
            userId,
            type,
            channel,
            image,
            priority,
            title,
            content,
            allowGrouping,
            action,
            actionParam,
            actionParam2,
            actionParam3,
            mask0,
            null
        )
    }

    /**
     * Writes all twelve names in options order and hands nulls to the field adapters, so whether a
     * null appears as JSON null depends on the writer's null setting; a null value_ throws because
     * this adapter is not null-safe itself.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value_.channel)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("priority")
        nullablePriorityAdapter.toJson(writer, value_.priority)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("allowGrouping")
        booleanAdapter.toJson(writer, value_.allowGrouping)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("actionParam")
        nullableStringAdapter.toJson(writer, value_.actionParam)
        writer.name("actionParam2")
        nullableStringAdapter.toJson(writer, value_.actionParam2)
        writer.name("actionParam3")
        nullableStringAdapter.toJson(writer, value_.actionParam3)
        writer.endObject()
    }
}
