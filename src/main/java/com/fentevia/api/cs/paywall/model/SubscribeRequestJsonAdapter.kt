/*
 * Converts SubscribeRequest to and from JSON with Moshi, using one adapter per field, each created
 * in init. psp_type and psp_product_id are required. An explicit null for either fails as soon as
 * its key is read, while an absent key fails only after the object ends, when the constructor
 * arguments are checked. psp_token may be absent or null. Writing always emits all three keys in a
 * fixed order.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("psp_type", "psp_product_id", "psp_token")
    private val pspTypeAdapter: JsonAdapter<PspType?>
    private val stringAdapter: JsonAdapter<String?>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        pspTypeAdapter = moshi.adapter(PspType::class.java, emptySet(), "psp_type")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "psp_product_id")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "psp_token")
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(SubscribeRequest)") }
    }

    override fun fromJson(reader: JsonReader): SubscribeRequest {
        reader.beginObject()
        var pspToken: String? = null
        var pspType: PspType? = null
        var pspProductId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pspType = pspTypeAdapter.fromJson(reader)
                    // For example, {"psp_type":null} fails here with unexpectedNull and never
                    // reaches the missing-property check.
                    pspType ?: throw Util.unexpectedNull("psp_type", "psp_type", reader)
                }

                1 -> {
                    pspProductId = stringAdapter.fromJson(reader)
                    pspProductId ?: throw Util.unexpectedNull("psp_product_id", "psp_product_id", reader)
                }

                // A missing token and a null token both leave pspToken null.
                2 -> pspToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so keys may come in any order; {"psp_product_id":"x"}
        // on its own reaches missingProperty for psp_type.
        return SubscribeRequest(
            pspType ?: throw Util.missingProperty("psp_type", "psp_type", reader),
            pspProductId ?: throw Util.missingProperty("psp_product_id", "psp_product_id", reader),
            pspToken
        )
    }

    override fun toJson(writer: JsonWriter, request: SubscribeRequest?) {
        // Null input is refused, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("psp_type")
        pspTypeAdapter.toJson(writer, request.psp_type)
        writer.name("psp_product_id")
        stringAdapter.toJson(writer, request.psp_product_id)
        writer.name("psp_token")
        nullableStringAdapter.toJson(writer, request.psp_token)
        writer.endObject()
    }
}
