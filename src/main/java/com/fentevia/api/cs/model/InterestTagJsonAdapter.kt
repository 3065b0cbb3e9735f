/*
 * Converts InterestTag objects to and from JSON objects with the keys name, id and count. fromJson
 * accepts the keys in any order and records in a bit mask which of them appeared. It then calls
 * the plain constructor if all three appeared, or otherwise a cached reflective constructor that
 * receives the mask. toJson always writes all three keys, nulls included, and id and count share
 * one nullable Int adapter.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InterestTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestTag>() {
  /**
   * Looked up lazily on first need and cached; the volatile makes one thread's lookup visible to
   * the others, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InterestTag>? = null

  /**
   * Index positions 0, 1 and 2 here are the branch numbers selectName returns in fromJson, so the
   * two lists must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("InterestTag").append(')') }

  public override fun fromJson(reader: JsonReader): InterestTag {
    var name: String? = null
    var id: Int? = null
    var count: Int? = null
    // Each key read clears its bit (1 name, 2 id, 4 count); all three read leaves -8, while only
    // name and count read leaves -6, so bit 2 still marks id for its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default rather than falling back to it.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown keys are consumed with their values so the reader stays positioned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no defaults are needed
    if (mask0 == -8) {
      return InterestTag(
        name = name,
        id = id,
        count = count,
      )
    }
    // Missing properties are filled with their defaults by the synthetic constructor
    val localConstructor: Constructor<InterestTag> = this.constructorRef
        ?: InterestTag::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null occupies the marker parameter.
    return localConstructor.newInstance(name, id, count, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: InterestTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
