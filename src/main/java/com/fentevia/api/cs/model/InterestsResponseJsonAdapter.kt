/*
 * Reads and writes InterestsResponse as a JSON object with the single key items, handing each list
 * element to the adapter Moshi supplies for InterestTag. fromJson uses one mask bit to record
 * whether items appeared. If it did, the plain constructor runs; otherwise a cached reflective
 * constructor gets the mask so the class default applies. toJson always writes the items key, even
 * when the list is null.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InterestsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestsResponse>() {
  @Volatile
  private var constructorRef: Constructor<InterestsResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized List<InterestTag> type lets Moshi build a list adapter that decodes each
   * element through InterestTag's own adapter.
   */
  private val nullableListOfInterestTagAdapter: JsonAdapter<List<InterestTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InterestTag::class.java),
      emptySet(), "items")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InterestsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): InterestsResponse {
    var items: List<InterestTag>? = null
    // Reading items turns -1 into -2 even for a JSON null, so only a missing key leaves bit 1 set
    // and triggers the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfInterestTagAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no defaults are needed
    if (mask0 == -2) {
      return InterestsResponse(
        items = items,
      )
    }
    // Missing properties are filled with their defaults by the synthetic constructor
    val localConstructor: Constructor<InterestsResponse> = this.constructorRef
        ?: InterestsResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Reached only when items was absent, so mask0 is still -1 here.
    return localConstructor.newInstance(items, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: InterestsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfInterestTagAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
