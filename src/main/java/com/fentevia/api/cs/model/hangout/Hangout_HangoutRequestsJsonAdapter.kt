/*
 * Converts Hangout.HangoutRequests, which holds a count, a Paging object and a list of
 * HangoutRequest items, to and from JSON with Moshi. fromJson tracks with a bitmask which of the
 * three names appeared. It then uses the primary constructor if all three did, or the cached
 * Kotlin defaults constructor otherwise, so missing properties get the class's defaults. toJson
 * writes the three properties in order.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Hangout_HangoutRequestsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Hangout.HangoutRequests>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "paging", "items")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullablePagingAdapter: JsonAdapter<Paging?> =
        moshi.adapter(Paging::class.java, emptySet(), "paging")

    /**
     * Built as the parameterized type List<HangoutRequest> so Moshi resolves an element adapter
     * for HangoutRequest.
     */
    private val nullableListOfHangoutRequestAdapter: JsonAdapter<List<HangoutRequest>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    HangoutRequest::class.java), emptySet(), "items")

    /**
     * Defaults constructor, looked up on the first partial object and reused afterwards; volatile
     * so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<Hangout.HangoutRequests>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Hangout.HangoutRequests)"
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun fromJson(reader: JsonReader): Hangout.HangoutRequests {
        reader.beginObject()
        // Bits 0 to 2 stand for count, paging and items; each bit is cleared when its name is
        // read, even if the value is null.
        var mask0 = -1
        var count: Int? = null
        var paging: Paging? = null
        var items: List<HangoutRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    items = nullableListOfHangoutRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three names were present.
        // Example: JSON with only "items" leaves mask 0xfffffffb, so count and paging take their
        // defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return Hangout.HangoutRequests(count, paging, items)
        } else {
            val constructorRef = this.constructorRef
            // List::class.java is the erased type of the items parameter; the Int and marker slots
            // receive the mask and a null DefaultConstructorMarker.
            val localConstructorRef = constructorRef
                    ?: Hangout.HangoutRequests::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Paging::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(count, paging, items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Hangout.HangoutRequests?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value_.paging)
        writer.name("items")
        nullableListOfHangoutRequestAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
