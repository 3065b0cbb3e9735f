/*
 * Converts Album objects to and from JSON with Moshi. fromJson reads the object key by key, passes
 * each known key to a delegate adapter built once in the constructor, and records in a bitmask
 * which keys appeared. The mask then chooses between the primary constructor and a defaults
 * constructor that is found by reflection and cached across calls. toJson writes the seven
 * properties back in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlbumJsonAdapter(moshi: Moshi) : JsonAdapter<Album>() {

    /**
     * The position of each key here is the index selectName returns, so this list and the when
     * branches in fromJson must stay in the same order. An unmatched name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "count",
            "coverPhoto", "photos", "nextPhotoPage",
            "mainPhoto")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "count")

    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter<Photo?>(Photo::class.java,
      emptySet(), "coverPhoto")

    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
            moshi.adapter<List<Photo>?>(Types.newParameterizedType(List::class.java, Photo::class.java),
      emptySet(), "photos")

    @Volatile
    private var constructorRef: Constructor<Album>? = null

    override fun toString()= buildString(27) {
        append("GeneratedJsonAdapter(").append("Album").append(')') }

    override fun fromJson(reader: JsonReader): Album {
        var result0: String? = null
        var result1: String? = null
        var result2: Int? = null
        var result3: Photo? = null
        var result4: List<Photo>? = null
        var result5: String? = null
        var result6: String? = null
        // Starts with every bit set. Reading key i clears bit i, so any of the low seven bits
        // still set means that key was absent and its constructor default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed on instead of
                    // the property's default.
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    result3 = nullablePhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    result4 = nullableListOfPhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    result6 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // When all seven keys are seen, the low seven bits are zero and the mask is exactly
        // 0xffffff80, so the primary constructor is called directly. For example, only id and name
        // present gives 0xfffffffc, which takes the defaults path.
        return if (mask0 == 0xffffff80.toInt()) {
            Album(
                id = result0,
                name = result1,
                count = result2,
                coverPhoto = result3,
                photos = result4,
                nextPhotoPage = result5,
                mainPhoto = result6,
            )
        } else {
            // This is Kotlin's synthetic constructor. It takes the seven values, the mask and a
            // null marker, and uses the declared default for each parameter whose mask bit is set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Album> =
              this.constructorRef ?: Album::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, Int::class.javaObjectType, Photo::class.java,
                  List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
              result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                mask0,
                null,
            )
        }
    }

    /**
     * A null Album is rejected outright. Otherwise every key is written in the same order as
     * options, with nullable values handed to the nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value_: Album?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.name("coverPhoto")
        nullablePhotoAdapter.toJson(writer, value_.coverPhoto)

        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value_.photos)

        writer.name("nextPhotoPage")
        nullableStringAdapter.toJson(writer, value_.nextPhotoPage)

        writer.name("mainPhoto")
        nullableStringAdapter.toJson(writer, value_.mainPhoto)

        writer.endObject()
    }
}
