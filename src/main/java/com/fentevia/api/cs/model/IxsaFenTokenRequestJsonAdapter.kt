/*
 * Converts between IxsaFenTokenRequest and a JSON object holding a single "app_id" string, using
 * Moshi's streaming reader and writer. fromJson reads each key into a local, skips unknown names,
 * and builds the object only once the JSON object is closed. toJson writes the same single key
 * back.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxsaFenTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IxsaFenTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(),"app_id")

    override fun toString(): String = "GeneratedJsonAdapter(IxsaFenTokenRequest)"

    override fun fromJson(reader: JsonReader): IxsaFenTokenRequest {
        var app_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once. A repeated key simply overwrites the earlier
                // value.
                0 -> app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_id", "app_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the whole object is consumed, so a missing key is reported
        // here rather than partway through the stream.
        return IxsaFenTokenRequest(
                app_id = app_id ?: throw Util.missingProperty("app_id", "app_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IxsaFenTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_id")
        stringAdapter.toJson(writer, value.app_id)
        writer.endObject()
    }
}
