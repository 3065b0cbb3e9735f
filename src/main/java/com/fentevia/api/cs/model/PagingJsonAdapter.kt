/*
 * Reads and writes Paging, whose single next key is optional and nullable. fromJson records in a
 * bit mask which properties actually appeared. When all were present it calls the plain
 * constructor; otherwise it uses a reflective constructor that applies defaults, and caches that
 * constructor for later calls.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagingJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Paging>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(Paging)"

    @Volatile
    private var constructorRef: Constructor<Paging>? = null

    override fun fromJson(reader: JsonReader): Paging {
        var next: String? = null
        // All bits set means every property is still unseen. Reading a key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"next":null} clears bit 0, giving 0xfffffffe, so the plain constructor runs
        // with next = null. With {} the mask stays -1 and the default path is taken.
        return if (mask0 == 0xfffffffe.toInt()) {
            Paging(next = next)
        } else {
            // Missing properties: use the synthetic constructor so defaults apply
            val localConstructorRef = this.constructorRef
            val constructorRef = localConstructorRef ?: Paging::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The set bits in the mask tell the constructor which parameters fall back to their
            // defaults. The trailing null fills the marker parameter.
            constructorRef.newInstance(next, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Paging?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.endObject()
    }
}
