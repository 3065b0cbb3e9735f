/*
 * Reads and writes HostAvailability as a JSON object with the keys guestPreferences and
 * unavailableDates, passing each value to an adapter that Moshi resolves once in the constructor.
 * Reading records in a bit mask which keys were present. It then picks between the plain
 * constructor and the Kotlin default-arguments constructor, which is found by reflection and
 * cached. Writing always emits both keys in a fixed order.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class HostAvailabilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostAvailability>() {
  /**
   * The index order here is what selectName returns, so the when branches 0 and 1 must stay in
   * step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guestPreferences",
      "unavailableDates")

  private val nullableGuestPreferencesAdapter: JsonAdapter<User.GuestPreferences?> =
      moshi.adapter<User.GuestPreferences?>(User.GuestPreferences::class.java, emptySet(),
      "guestPreferences")

  private val nullableSetOfDateAdapter: JsonAdapter<Set<Date>?> =
      moshi.adapter<Set<Date>?>(Types.newParameterizedType(Set::class.java, Date::class.java),
      emptySet(), "unavailableDates")

  /**
   * The reflection lookup is cached across calls, and volatile makes a constructor found on one
   * thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<HostAvailability>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(HostAvailability)") }

  override fun fromJson(reader: JsonReader): HostAvailability {
    reader.beginObject()
    var guestPreferences: User.GuestPreferences? = null
    var unavailableDates: Set<Date>? = null
    // Bit set per property that was not read, so its default value applies
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          guestPreferences = nullableGuestPreferencesAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          unavailableDates = nullableSetOfDateAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()

    // Starting at -1 and clearing bits 1 and 2 gives -4, so this branch runs only when both keys
    // were read. If only guestPreferences was read, mask0 is -2, and the default-arguments
    // constructor fills in unavailableDates.
    return if (mask0 == -4) {
      HostAvailability(
          guestPreferences,
          unavailableDates
      )
    } else {
      val localConstructor = this.constructorRef ?:
          HostAvailability::class.java.getDeclaredConstructor(User.GuestPreferences::class.java, Set::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          guestPreferences,
          unavailableDates,
          mask0,
          null
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: HostAvailability?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("guestPreferences")
    nullableGuestPreferencesAdapter.toJson(writer, value_.guestPreferences)

    writer.name("unavailableDates")
    nullableSetOfDateAdapter.toJson(writer, value_.unavailableDates)

    writer.endObject()
  }
}
