/*
 * Converts Search to and from a JSON object with the keys hostsPhoto, travelersPhoto and
 * eventsPhoto, sharing one nullable string adapter for all three. fromJson clears one mask bit per
 * key it reads and calls the plain constructor only when all three were seen. Otherwise it calls
 * Kotlin's defaults constructor, found by reflection on first need and cached in constructorRef,
 * so missing keys keep their defaults. toJson writes all three keys in order.
 */
package com.fentevia.api.cs.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Search>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hostsPhoto", "travelersPhoto",
      "eventsPhoto")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "hostsPhoto")

  /**
   * Volatile so a cached constructor is visible to other threads; a race at most repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Search>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Search)"

  override fun fromJson(reader: JsonReader): Search {
    var hostsPhoto: String? = null
    var travelersPhoto: String? = null
    var eventsPhoto: String? = null
    // Bits 0, 1 and 2 track hostsPhoto, travelersPhoto and eventsPhoto; a bit left set means the
    // default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hostsPhoto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          travelersPhoto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          eventsPhoto = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three bits clear gives 0xfffffff8; with eventsPhoto missing the mask is 0xfffffffc and
    // the defaults path runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return Search(
          hostsPhoto = hostsPhoto,
          travelersPhoto = travelersPhoto,
          eventsPhoto = eventsPhoto
      )
    } else {
      val localConstructor = this.constructorRef ?:
          Search::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          hostsPhoto,
          travelersPhoto,
          eventsPhoto,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, search: Search?) {
    if (search == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hostsPhoto")
    nullableStringAdapter.toJson(writer, search.hostsPhoto)
    writer.name("travelersPhoto")
    nullableStringAdapter.toJson(writer, search.travelersPhoto)
    writer.name("eventsPhoto")
    nullableStringAdapter.toJson(writer, search.eventsPhoto)
    writer.endObject()
  }
}
