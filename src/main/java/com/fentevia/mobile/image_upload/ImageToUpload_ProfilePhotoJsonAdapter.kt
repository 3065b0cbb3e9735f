/*
 * Reads and writes ProfilePhoto as a JSON object with seven named keys using Moshi. fromJson
 * matches each key against options and hands its value to the String, nullable String or Boolean
 * adapter. It also tracks in mask0 which of the two defaulted properties, convertedUri and
 * savedLocally, appeared. If both appeared it calls the primary constructor; otherwise it looks up
 * the synthetic default-arguments constructor once, caches it in constructorRef, and passes mask0
 * so that absent properties take their defaults. toJson writes all seven properties back.
 */
package com.fentevia.mobile.image_upload

import com.fentevia.mobile.image_upload.ImageToUpload.ProfilePhoto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [ProfilePhoto].
 *
 * @see ProfilePhoto
 */
class ImageToUpload_ProfilePhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfilePhoto>() {
  /**
   * Synthetic constructor, found by reflection the first time it is needed and reused after that;
   * volatile so that a value set on one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ProfilePhoto>? = null

  /**
   * selectName returns a name's index in this list, 0 for uri through 6 for caption, or -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uri", "convertedUri",
      "isPersistableUri", "userId", "savedLocally", "albumId", "caption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uri")

  /**
   * Separate nullable adapter for convertedUri, so a JSON null there is stored as null instead of
   * being rejected.
   */
  private val convertedUriAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "convertedUri")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isPersistableUri")

  override fun fromJson(reader: JsonReader): ProfilePhoto {
    var uri: String? = null
    var convertedUri: String? = null
    var isPersistableUri: Boolean? = null
    var userId: String? = null
    // false is only a placeholder: if the key is absent, bit 4 stays set in mask0 and the
    // constructor's default is used instead.
    var savedLocally: Boolean = false
    var albumId: String? = null
    var caption: String? = null
    // Bits of properties with defaults that were read are cleared
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, both name and value, so extra fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required string throws here, while an absent key is reported as
        // missing only after the object ends.
        0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
        1 -> {
          convertedUri = convertedUriAdapter.fromJson(reader)
          // Clears bit 1, matching convertedUri's parameter index, to mark that the value came
          // from JSON.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> isPersistableUri = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isPersistableUri", "isPersistableUri", reader)
        3 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        4 -> {
          savedLocally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedLocally",
              "savedLocally", reader)
          // Clears bit 4 for savedLocally; with both keys present, mask0 becomes 0xffffffed.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> albumId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("albumId", "albumId",
            reader)
        6 -> caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption", "caption",
            reader)
      }
    }
    reader.endObject()
    // Every defaulted property was present: use the primary constructor
    if (mask0 == 0xffffffed.toInt()) {
      return ProfilePhoto(
          uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
          convertedUri = convertedUri,
          isPersistableUri = isPersistableUri ?: throw
          Util.missingProperty("isPersistableUri", "isPersistableUri", reader),
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          savedLocally = savedLocally,
          albumId = albumId ?: throw Util.missingProperty("albumId", "albumId", reader),
          caption = caption ?: throw Util.missingProperty("caption", "caption", reader)
      )
    } else {
      // Otherwise the synthetic constructor fills in defaults for the masked parameters
      val localConstructor: Constructor<ProfilePhoto> = this.constructorRef
          ?: ProfilePhoto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.java, String::class.java, Boolean::class.java, String::class.java,
              String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 tells the constructor which parameters to default. For example, if only savedLocally
      // is present, mask0 is 0xffffffef, so bit 1 makes convertedUri take its default. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          uri ?: throw Util.missingProperty("uri", "uri", reader),
          convertedUri,
          isPersistableUri ?: throw
          Util.missingProperty("isPersistableUri", "isPersistableUri", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          savedLocally,
          albumId ?: throw Util.missingProperty("albumId", "albumId", reader),
          caption ?: throw Util.missingProperty("caption", "caption", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProfilePhoto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same key order that options uses for reading.
    writer.beginObject()
    writer.name("uri")
    stringAdapter.toJson(writer, value.uri)
    writer.name("convertedUri")
    convertedUriAdapter.toJson(writer, value.convertedUri)
    writer.name("isPersistableUri")
    booleanAdapter.toJson(writer, value.isPersistableUri)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("savedLocally")
    booleanAdapter.toJson(writer, value.savedLocally)
    writer.name("albumId")
    stringAdapter.toJson(writer, value.albumId)
    writer.name("caption")
    stringAdapter.toJson(writer, value.caption)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("ImageToUpload.ProfilePhoto").append(')')
  }
}
