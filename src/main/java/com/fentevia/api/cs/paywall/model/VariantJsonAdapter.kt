/*
 * Reads and writes Variant as a JSON object with the keys currently_active and checkout_options,
 * and hands each value to a nested Moshi adapter: one for a nullable Boolean, one for a list of
 * CheckoutOptions. Reading collects values into locals and builds the Variant once the object
 * ends, while writing emits both keys every time.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("currently_active", "checkout_options")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "currently_active")

  private val nullableListOfCheckoutOptionsAdapter: JsonAdapter<List<CheckoutOptions>?> =
      moshi.adapter<List<CheckoutOptions>?>(Types.newParameterizedType(List::class.java, CheckoutOptions::class.java),
          emptySet(), "checkout_options")

  override fun toString(): String = "GeneratedJsonAdapter(Variant)"

  override fun fromJson(reader: JsonReader): Variant {
    var currentlyActive: Boolean? = null
    var checkoutOptions: List<CheckoutOptions>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key gives -1, and both its name and its value are skipped so the reader
          // stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> currentlyActive = nullableBooleanAdapter.fromJson(reader)
        1 -> checkoutOptions = nullableListOfCheckoutOptionsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key missing from the JSON leaves its field null instead of causing an error.
    return Variant(
        currently_active = currentlyActive,
        checkout_options = checkoutOptions,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Variant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currently_active")
    nullableBooleanAdapter.toJson(writer, value_.currently_active)
    writer.name("checkout_options")
    nullableListOfCheckoutOptionsAdapter.toJson(writer, value_.checkout_options)
    writer.endObject()
  }
}
