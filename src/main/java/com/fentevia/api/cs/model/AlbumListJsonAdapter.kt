/*
 * Converts AlbumList to and from JSON with Moshi. Delegate adapters are built once, fromJson
 * tracks the keys it has seen in a bitmask, and that mask picks either the primary constructor or
 * a cached defaults constructor found by reflection.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlbumListJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumList>() {

    /**
     * selectName returns indices 0 to 2 in this order, and the when branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "albums", "nextPage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "count")

    private val nullableListOfListAlbumAdapter: JsonAdapter<List<ListAlbum>?> =
            moshi.adapter<List<ListAlbum>?>(Types.newParameterizedType(List::class.java,
      ListAlbum::class.java),
      emptySet(), "albums")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "nextPage")

    @Volatile
    private var constructorRef: Constructor<AlbumList>? = null

    override fun toString()= buildString(31) {
        append("GeneratedJsonAdapter(").append("AlbumList").append(')') }

    override fun fromJson(reader: JsonReader): AlbumList {
        // This 0 is only a placeholder. If count is absent, its mask bit stays set and the
        // constructor default replaces it.
        var result0: Int = 0
        var result1: List<ListAlbum>? = null
        var result2: String? = null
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
                    // count is a non-null Int, so an explicit JSON null throws here, while a
                    // missing key falls back to the default.
                    result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = nullableListOfListAlbumAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so all three keys appeared. For example, a
        // missing nextPage leaves 0xfffffffb and takes the reflective path.
        return if (mask0 == 0xfffffff8.toInt()) {
            AlbumList(
                count = result0,
                albums = result1,
                nextPage = result2,
            )
        } else {
            // This is looked up once and cached in the @Volatile field. Its arguments are the
            // three values, the mask and a null marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlbumList> =
              this.constructorRef ?: AlbumList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                  List::class.java, String::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
              result0,
                result1,
                result2,
                mask0,
                null,
            )
        }
    }

    /**
     * A null AlbumList throws. Otherwise count, albums and nextPage are written in that order.
     */
    override fun toJson(writer: JsonWriter, value_: AlbumList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)

        writer.name("albums")
        nullableListOfListAlbumAdapter.toJson(writer, value_.albums)

        writer.name("nextPage")
        nullableStringAdapter.toJson(writer, value_.nextPage)

        writer.endObject()
    }
}
