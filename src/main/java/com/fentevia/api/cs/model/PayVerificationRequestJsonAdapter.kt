/*
 * Maps PayVerificationRequest to and from a JSON object with two required string keys,
 * paymentMethodToken and currencyCode. Parsing reads keys in any order into nullable locals, skips
 * unrecognised ones, and builds the request after the object closes. Writing emits both keys in
 * declaration order through a single shared String adapter.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayVerificationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentMethodToken",
        "currencyCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "paymentMethodToken")

    override fun toString(): String = "GeneratedJsonAdapter(PayVerificationRequest)"

    override fun fromJson(reader: JsonReader): PayVerificationRequest {
        var paymentMethodToken: String? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails here immediately. A key that is
                // absent fails only after endObject.
                0 -> paymentMethodToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodToken", "paymentMethodToken", reader)
                1 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // paymentMethodToken is checked first, so when both keys are missing the error names only
        // it.
        return PayVerificationRequest(
                paymentMethodToken = paymentMethodToken ?: throw Util.missingProperty("paymentMethodToken", "paymentMethodToken", reader),
                currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayVerificationRequest?) {
        // A null value cannot be written directly. Callers that want a JSON null must use the
        // nullSafe wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodToken")
        stringAdapter.toJson(writer, value.paymentMethodToken)
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }
}
