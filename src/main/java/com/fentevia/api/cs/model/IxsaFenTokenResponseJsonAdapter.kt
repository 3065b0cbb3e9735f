/*
 * Reads and writes IxsaFenTokenResponse as a JSON object with two required string keys, sdk_token
 * and applicant_id. Both keys share one String adapter. The options table lets selectName return
 * each key's position (0 or 1), or -1 for any other key. Values are collected into nullable locals
 * while the object is scanned, and the response is built only after endObject, so key order in the
 * input does not matter.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxsaFenTokenResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IxsaFenTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdk_token",
            "applicant_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sdk_token")

    override fun toString(): String = "GeneratedJsonAdapter(IxsaFenTokenResponse)"

    override fun fromJson(reader: JsonReader): IxsaFenTokenResponse {
        var sdk_token: String? = null
        var applicant_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sdk_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sdk_token", "sdk_token", reader)
                1 -> applicant_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicant_id", "applicant_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so extra fields of any
                    // shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"applicant_id":"a"} leaves sdk_token null and throws missingProperty for
        // sdk_token. applicant_id is checked only if sdk_token is present.
        return IxsaFenTokenResponse(
                sdk_token = sdk_token ?: throw Util.missingProperty("sdk_token", "sdk_token",
                        reader),
                applicant_id = applicant_id ?: throw Util.missingProperty("applicant_id",
                        "applicant_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IxsaFenTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("sdk_token")
        stringAdapter.toJson(writer, value.sdk_token)
        writer.name("applicant_id")
        stringAdapter.toJson(writer, value.applicant_id)
        writer.endObject()
    }
}
