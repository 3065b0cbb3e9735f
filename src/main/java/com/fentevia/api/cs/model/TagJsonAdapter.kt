/*
 * Converts Tag to and from a JSON object with the names name and count through Moshi. fromJson
 * accepts the names in any order, skips unknown ones and clears one mask bit for each name it
 * reads. When both names were read it uses the primary constructor. Otherwise it passes the mask
 * to the reflective defaults constructor, which is looked up once and cached in a volatile field.
 * name may be null, but count must be a non-null integer when present.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.javaObjectType, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    override fun fromJson(reader: JsonReader): Tag {
        var name: String? = null
        // Starts at 0 so a primitive int can always be passed to the defaults constructor; when
        // count is absent its set mask bit makes that constructor use the default instead.
        var count: Int? = 0
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Same as clearing bit 0: -1 becomes 0xFFFFFFFE after name is read.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            Tag(
                name = name,
                count = count!!,
            )
        } else {
            // The signature must match the generated one exactly: name, count, mask, marker. Any
            // other order or set of parameters makes the lookup throw.
            val localConstructor: Constructor<Tag> = this.constructorRef ?: Tag::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                name,
                count,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tag?) {
        if (value_ == null) {
            // A null value is refused here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Tag)"
    }
}
