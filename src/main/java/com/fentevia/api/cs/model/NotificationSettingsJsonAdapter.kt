/*
 * Reads and writes NotificationSettings as a JSON object with the keys name, section, category,
 * email and push. Keys are matched by index through options. The three strings share one adapter,
 * and the nested Email and Push objects go to adapters the Moshi instance supplies. fromJson
 * gathers each value into a nullable local and builds the object only after endObject, so key
 * order in the input does not matter. toJson always writes all five keys in one fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 *  {NotificationSettings} adapter.
 *
 */
class NotificationSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettings>() {
    /**
     * selectName returns a name's position in this list, so reordering these strings means
     * reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "section", "category", "email", "push")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "name")

    private val emailAdapter: JsonAdapter<NotificationSettings.Email> =
            moshi.adapter(NotificationSettings.Email::class.java, emptySet(), "email")

    private val pushAdapter: JsonAdapter<NotificationSettings.Push> =
            moshi.adapter(NotificationSettings.Push::class.java, emptySet(), "push")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSettings)"

    override fun fromJson(reader: JsonReader): NotificationSettings {
        var name: String? = null
        var section: String? = null
        var category: String? = null
        var email: NotificationSettings.Email? = null
        var push: NotificationSettings.Push? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the string adapter fails here at once. This is separate from an
                    // absent key, which is caught only after the loop.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                1 -> {
                    section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                }
                2 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category", "category", reader)
                }
                3 -> {
                    email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                }
                4 -> {
                    push = pushAdapter.fromJson(reader) ?: throw Util.unexpectedNull("push", "push",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects and arrays, so an unrecognized field
                    // of any shape is passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key just overwrites the earlier value. Any local still null here means its
        // key never appeared, and missingProperty rejects the input.
        return NotificationSettings(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            section = section ?: throw Util.missingProperty("section", "section", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            push = push ?: throw Util.missingProperty("push", "push", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettings?) {
        if (value_ == null) {
            // Null is not written as JSON null, so a nullable NotificationSettings must be written
            // through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("section")
        stringAdapter.toJson(writer, value_.section)

        writer.name("category")
        stringAdapter.toJson(writer, value_.category)

        writer.name("email")
        emailAdapter.toJson(writer, value_.email)

        writer.name("push")
        pushAdapter.toJson(writer, value_.push)

        writer.endObject()
    }
}
