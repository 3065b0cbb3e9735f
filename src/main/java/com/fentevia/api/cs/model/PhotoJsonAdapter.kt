/*
 * Converts Photo to and from JSON objects with the string keys id, key, imageUrl, caption and
 * date, all handled by one nullable String adapter from Moshi. fromJson records in a bitmask which
 * keys appeared and then chooses between the direct constructor and a cached, reflectively found
 * defaults constructor. toJson writes all five keys in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Photo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "key", "imageUrl", "caption", "date")

    /**
     * One adapter instance is reused for every field, since all five are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Photo>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(Photo)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Photo {
        reader.beginObject()
        var id: String? = null
        var key: String? = null
        var imageUrl: String? = null
        var caption: String? = null
        var date: String? = null

        // Five flag bits, 0x01 through 0x10, follow the options order id, key, imageUrl, caption,
        // date; reading a key clears its bit, even for a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the low five bits cleared, which means every key was present.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return Photo(id, key, imageUrl, caption, date)
        } else {
            // Example: JSON with only id and imageUrl leaves mask0 at 0xFFFFFFFA; the bits for
            // key, caption and date stay set, so the synthetic constructor applies Photo's
            // defaults for those three parameters.
            val constructor = constructorRef ?: Photo::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the constructor's marker parameter, and mask0 passes the
            // still-set bits.
            return constructor.newInstance(
                id, key, imageUrl, caption, date, mask0, null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, photo: Photo?) {
        // Null input is refused here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (photo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, photo.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, photo.key)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, photo.imageUrl)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, photo.caption)
        writer.name("date")
        nullableStringAdapter.toJson(writer, photo.date)
        writer.endObject()
    }
}
