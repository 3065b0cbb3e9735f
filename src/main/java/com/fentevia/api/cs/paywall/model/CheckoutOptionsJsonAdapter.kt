/*
 * Converts a JSON object with "psp_product_id" and "psp_type" into CheckoutOptions and back.
 * Fields are read in any order. Each matched name goes to a String or PspType adapter taken from
 * the Moshi instance at construction. Unlisted names are skipped and absent fields stay null.
 * Writing always emits both names, with JSON null for null values.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutOptions>() {
    /**
     * The index order here must match the when branches below: 0 is psp_product_id, 1 is psp_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("psp_product_id", "psp_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "psp_product_id")

    /**
     * Resolved once per adapter instance and reused for every read and write.
     */
    private val nullablePspTypeAdapter: JsonAdapter<PspType?> = moshi.adapter(PspType::class.java, emptySet(), "psp_type")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CheckoutOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutOptions {
        var psp_product_id: String? = null
        var psp_type: PspType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated field overwrites the earlier value, so the last occurrence wins.
                0 -> psp_product_id = nullableStringAdapter.fromJson(reader)
                1 -> psp_type = nullablePspTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CheckoutOptions(psp_product_id, psp_type)
    }

    override fun toJson(writer: JsonWriter, value: CheckoutOptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("psp_product_id")
        nullableStringAdapter.toJson(writer, value.psp_product_id)
        writer.name("psp_type")
        nullablePspTypeAdapter.toJson(writer, value.psp_type)
        writer.endObject()
    }
}
