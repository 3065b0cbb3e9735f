/*
 * Converts ExploreResponse to and from a JSON object with keys location, events, hosts and
 * travelers. fromJson reads keys in any order into local nullable slots and passes each value to
 * the Moshi adapter for its type. It then checks the required slots while building the result.
 * toJson writes all four keys in a fixed order through the same adapters.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class ExploreResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "events", "hosts",
      "travelers")

  /**
   * location is the only field allowed to be null, so a JSON null and an absent key both leave it
   * null.
   */
  private val nullableExploreLocationAdapter: JsonAdapter<ExploreLocation?> =
      moshi.adapter(ExploreLocation::class.java, emptySet(), "location")

  private val exploreEventsAdapter: JsonAdapter<ExploreEvents> =
      moshi.adapter(ExploreEvents::class.java, emptySet(), "events")

  private val exploreHostsAdapter: JsonAdapter<ExploreHosts> =
      moshi.adapter(ExploreHosts::class.java, emptySet(), "hosts")

  private val exploreTravelersAdapter: JsonAdapter<ExploreTravelers> =
      moshi.adapter(ExploreTravelers::class.java, emptySet(), "travelers")

  override fun toString(): String = "GeneratedJsonAdapter(ExploreResponse)"

  override fun fromJson(reader: JsonReader): ExploreResponse {
    var location: ExploreLocation? = null
    var events: ExploreEvents? = null
    var hosts: ExploreHosts? = null
    var travelers: ExploreTravelers? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, nested objects and arrays included, so keys not in
          // options are ignored.
          reader.skipValue()
        }
        0 -> location = nullableExploreLocationAdapter.fromJson(reader)
        // A repeated key overwrites, so its last occurrence wins; a JSON null for events, hosts or
        // travelers throws at once.
        1 -> events = exploreEventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events",
            reader)
        2 -> hosts = exploreHostsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hosts", "hosts", reader)
        3 -> travelers = exploreTravelersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("travelers",
            "travelers", reader)
      }
    }
    reader.endObject()
    // Missing required keys are checked in declaration order, so with both events and hosts absent
    // the error names events.
    return ExploreResponse(
        location = location,
        events = events ?: throw Util.missingProperty("events", "events", reader),
        hosts = hosts ?: throw Util.missingProperty("hosts", "hosts", reader),
        travelers = travelers ?: throw Util.missingProperty("travelers", "travelers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableExploreLocationAdapter.toJson(writer, value_.location)
    writer.name("events")
    exploreEventsAdapter.toJson(writer, value_.events)
    writer.name("hosts")
    exploreHostsAdapter.toJson(writer, value_.hosts)
    writer.name("travelers")
    exploreTravelersAdapter.toJson(writer, value_.travelers)
    writer.endObject()
  }
}
