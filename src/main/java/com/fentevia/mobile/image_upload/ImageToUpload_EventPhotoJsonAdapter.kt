/*
 * Reads and writes ImageToUpload.EventPhoto as a JSON object for Moshi. fromJson matches keys
 * against the options list by index and reuses one String adapter and one Boolean adapter for all
 * fields. It tracks in a bit mask which defaulted parameters were present. When both defaulted
 * keys appear, it calls the primary constructor; otherwise it calls, through reflection, the
 * synthetic constructor that fills in the missing defaults. toJson writes all seven fields in
 * declaration order.
 */
package com.fentevia.mobile.image_upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ImageToUpload_EventPhotoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageToUpload.EventPhoto>() {
  /**
   * The order here fixes the indices that selectName returns, so cases 0 to 6 in fromJson must
   * stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uri", "convertedUri",
      "isPersistableUri", "userId", "savedLocally", "eventId", "updateAllRecurrences")

  /**
   * Shared by every non-null String field, including userId and eventId.
   */
  private val uriAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uri")

  private val convertedUriAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "convertedUri")

  /**
   * Used for all three Boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPersistableUri")

  /**
   * Filled on the first payload that lacks a defaulted key; Volatile lets other threads see the
   * cached constructor.
   */
  @Volatile
  private var constructorCache: Constructor<ImageToUpload.EventPhoto>? = null

  override fun fromJson(reader: JsonReader): ImageToUpload.EventPhoto {
    reader.beginObject()
    var uri: String? = null
    var isPersistableUri: Boolean? = null
    var userId: String? = null
    var convertedUri: String? = null
    var savedLocally: Boolean = false
    var eventId: String? = null
    var updateAllRecurrences: Boolean? = null
    // Each set bit marks a parameter that takes its Kotlin default; only bit 1 (convertedUri) and
    // bit 4 (savedLocally) are ever cleared here.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null property fails immediately rather than at construction.
        0 -> uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
        1 -> {
          // Null is accepted here, and clearing bit 1 records that the key was present even when
          // its value is null.
          convertedUri = convertedUriAdapter.fromJson(reader)
          // $mask = $mask and 0b11111111111111111111111111111101
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> isPersistableUri = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isPersistableUri", "isPersistableUri", reader)
        3 -> userId = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        4 -> {
          savedLocally = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("savedLocally", "savedLocally", reader)
          // $mask = $mask and 0b11111111111111111111111111101111
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> eventId = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
        6 -> updateAllRecurrences = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updateAllRecurrences", "updateAllRecurrences", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted keys were seen: 0xffffffff with bits 1 and 4 cleared is 0xffffffed, so every
    // argument is known and no reflection is needed.
    return if (mask0 == 0xffffffed.toInt()) {
      ImageToUpload.EventPhoto(
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
        isPersistableUri = isPersistableUri ?:
            throw Util.missingProperty("isPersistableUri", "isPersistableUri", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        convertedUri = convertedUri,
        savedLocally = savedLocally,
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        updateAllRecurrences = updateAllRecurrences ?:
            throw Util.missingProperty("updateAllRecurrences", "updateAllRecurrences", reader)
      )
    } else {
      // Example: a payload with convertedUri but no savedLocally leaves mask0 at 0xfffffffd, and
      // the still-set bit 4 makes the synthetic constructor use savedLocally = false. The extra
      // Int parameter is the mask, and the last parameter is the default-constructor marker.
      val localConstructor: Constructor<ImageToUpload.EventPhoto>? = this.constructorCache
          ?: ImageToUpload.EventPhoto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.java, String::class.java, Boolean::class.java,
          String::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor!!.newInstance(
          uri ?: throw Util.missingProperty("uri", "uri", reader),
          convertedUri,
          isPersistableUri ?: throw Util.missingProperty("isPersistableUri", "isPersistableUri", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          savedLocally,
          eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
          updateAllRecurrences ?: throw Util.missingProperty("updateAllRecurrences", "updateAllRecurrences",
              reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Nulls are rejected here; a nullSafe wrapper is expected to handle them before they reach this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ImageToUpload.EventPhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uri")
    uriAdapter.toJson(writer, value_.uri)
    writer.name("convertedUri")
    convertedUriAdapter.toJson(writer, value_.convertedUri)
    writer.name("isPersistableUri")
    booleanAdapter.toJson(writer, value_.isPersistableUri)
    writer.name("userId")
    uriAdapter.toJson(writer, value_.userId)
    writer.name("savedLocally")
    booleanAdapter.toJson(writer, value_.savedLocally)
    writer.name("eventId")
    uriAdapter.toJson(writer, value_.eventId)
    writer.name("updateAllRecurrences")
    booleanAdapter.toJson(writer, value_.updateAllRecurrences)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ImageToUpload.EventPhoto").append(')') }
}
