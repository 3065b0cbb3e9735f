/*
 * Converts UsersAround to and from a JSON object keyed "count" and "items", with each value
 * handled by an adapter taken from the Moshi instance. fromJson accepts the keys in any order and
 * skips unknown keys. It records which keys appeared in a bitmask, and that mask chooses between
 * the plain constructor and a cached default-argument constructor. toJson writes both keys in a
 * fixed order.
 */
package com.fentevia.api.cs.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UsersAroundJsonAdapter(moshi: Moshi) : JsonAdapter<UsersAround>() {
    /**
     * Each name's position here is what selectName returns below: 0 for count, 1 for items, -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "items")

    public override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(")
            append("UsersAround")
            append(')')
        }

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullableListOfUserAroundAdapter: JsonAdapter<List<UserAround>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserAround::class.java), emptySet(), "items")

    public override fun fromJson(reader: JsonReader): UsersAround {
        reader.beginObject()

        var count: Int? = null
        var items: List<UserAround>? = null
        // All bits start set. Bit 0 clears when count is read and bit 1 clears when items is read,
        // even if the JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    items = this.nullableListOfUserAroundAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()

        // -4 means both keys were present, so the ordinary constructor gets every argument.
        return if (mask0 == 0xfffffffc.toInt()) {
            UsersAround(
                count = count,
                items = items
            )
        } else {
            // A missing key leaves its bit set. For example, if only count is present the mask is
            // -2, so bit 1 makes the default-argument constructor use the declared default for
            // items.
            val localConstructor: Constructor<UsersAround> = this.constructorRef ?: UsersAround::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                count,
                items,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: UsersAround?) {
        if (value_ == null) {
            // Null values must be handled by wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value_.count)

        writer.name("items")
        this.nullableListOfUserAroundAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UsersAround>? = null
}
