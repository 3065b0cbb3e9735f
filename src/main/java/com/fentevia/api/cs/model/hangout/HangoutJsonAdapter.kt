/*
 * Converts Hangout to and from a JSON object with twelve nullable properties, each read and
 * written through a child adapter resolved once from the given Moshi instance. fromJson matches
 * keys against options, stores each value and clears that key's bit in mask0. It then calls
 * Hangout's constructor directly when all twelve keys appeared, or a cached default-argument
 * constructor that fills in the missing ones. The nested comments value goes through
 * HangoutCommentsResponse's adapter, so that adapter's required keys still apply inside this
 * nullable field.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HangoutJsonAdapter(moshi: Moshi) : JsonAdapter<Hangout>() {

  /**
   * A key's index in this list equals its when branch number and its bit position in mask0, so all
   * three must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isOver", "hasLocation", "id", "title",
      "inputTitle", "distance", "requests", "participantCount", "topParticipants", "comments",
      "address", "mapbox")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isOver")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Boxed Int, so JSON null maps to null; it is shared by distance and participantCount, just as
   * the string adapter serves id, title, inputTitle and mapbox.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "distance")

  private val nullableHangoutRequestsAdapter: JsonAdapter<Hangout.HangoutRequests?> = moshi.adapter<Hangout.HangoutRequests?>(Hangout.HangoutRequests::class.java,
      emptySet(), "requests")

  private val nullableListOfParticipantAdapter: JsonAdapter<List<Hangout.Participant>?> = moshi.adapter<List<Hangout.Participant>?>(Types.newParameterizedType(MutableList::class.java,
      Hangout.Participant::class.java), emptySet(), "topParticipants")

  /**
   * A comments value that is an object missing items or paging throws, even though comments itself
   * may be null.
   */
  private val nullableHangoutCommentsResponseAdapter: JsonAdapter<HangoutCommentsResponse?> = moshi.adapter<HangoutCommentsResponse?>(HangoutCommentsResponse::class.java,
      emptySet(), "comments")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter<Address?>(Address::class.java,
      emptySet(), "address")

  @Volatile
  private var constructorRef: Constructor<Hangout>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Hangout)"

  override fun fromJson(reader: JsonReader): Hangout {
    reader.beginObject()
    var isOver: Boolean? = null
    var hasLocation: Boolean? = null
    var id: String? = null
    var title: String? = null
    var inputTitle: String? = null
    var distance: Int? = null
    var requests: Hangout.HangoutRequests? = null
    var participantCount: Int? = null
    var topParticipants: List<Hangout.Participant>? = null
    var comments: HangoutCommentsResponse? = null
    var address: Address? = null
    var mapbox: String? = null
    // Bits 0 to 11 start set and are cleared for each key seen, including keys whose value is JSON
    // null. An explicit null therefore replaces the default, while an absent key keeps it.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys and their values are skipped instead of causing an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isOver = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          hasLocation = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          inputTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
          distance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020.inv()
        }
        6 -> {
          requests = nullableHangoutRequestsAdapter.fromJson(reader)
          mask0 = mask0 and 0x0040.inv()
        }
        7 -> {
          participantCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0080.inv()
        }
        8 -> {
          topParticipants = nullableListOfParticipantAdapter.fromJson(reader)
          mask0 = mask0 and 0x0100.inv()
        }
        9 -> {
          comments = nullableHangoutCommentsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x0200.inv()
        }
        10 -> {
          address = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0x0400.inv()
        }
        11 -> {
          mapbox = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0800.inv()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffff000 only when all twelve low bits are clear. Example: a body with just id
    // and title clears 0x0004 and 0x0008, giving 0xfffffff3, so the default-argument path runs.
    if (mask0 == 0xfffff000.toInt()) {
      return Hangout(
          isOver = isOver,
          hasLocation = hasLocation,
          id = id,
          title = title,
          inputTitle = inputTitle,
          distance = distance,
          requests = requests,
          participantCount = participantCount,
          topParticipants = topParticipants,
          comments = comments,
          address = address,
          mapbox = mapbox
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Hangout>? = constructorRef
      if (localConstructor == null) {
        // List::class.java stands for topParticipants because the generic type is erased at
        // runtime. After the twelve property types come the Int mask and the marker class,
        // matching Kotlin's default-argument constructor; any mismatch with Hangout's declaration
        // makes this lookup throw.
        localConstructor = Hangout::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Hangout.HangoutRequests::class.java, Int::class.javaObjectType,
            List::class.java, HangoutCommentsResponse::class.java, Address::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 marks which of the twelve arguments are replaced by Hangout's defaults; the final
      // null fills the marker slot.
      return localConstructor.newInstance(
          isOver,
          hasLocation,
          id,
          title,
          inputTitle,
          distance,
          requests,
          participantCount,
          topParticipants,
          comments,
          address,
          mapbox,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Hangout?) {
    // Null input throws here; wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All twelve names are written in options order. Null values go through the nullable adapters,
    // and the writer's serializeNulls setting decides whether they appear in the output.
    writer.name("isOver")
    nullableBooleanAdapter.toJson(writer, value_.isOver)
    writer.name("hasLocation")
    nullableBooleanAdapter.toJson(writer, value_.hasLocation)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("inputTitle")
    nullableStringAdapter.toJson(writer, value_.inputTitle)
    writer.name("distance")
    nullableIntAdapter.toJson(writer, value_.distance)
    writer.name("requests")
    nullableHangoutRequestsAdapter.toJson(writer, value_.requests)
    writer.name("participantCount")
    nullableIntAdapter.toJson(writer, value_.participantCount)
    writer.name("topParticipants")
    nullableListOfParticipantAdapter.toJson(writer, value_.topParticipants)
    writer.name("comments")
    nullableHangoutCommentsResponseAdapter.toJson(writer, value_.comments)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("mapbox")
    nullableStringAdapter.toJson(writer, value_.mapbox)
    writer.endObject()
  }
}
