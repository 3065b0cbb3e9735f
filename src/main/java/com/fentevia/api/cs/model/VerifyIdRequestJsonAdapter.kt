/*
 * Converts VerifyIdRequest to and from JSON through Moshi. fromJson collects both strings in any
 * order and skips unknown names. It then calls the primary constructor directly, because neither
 * property has a default to fall back on.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyIdRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("applicantId", "variant")

    /**
     * Both properties share this non-null adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "applicantId")

    override fun fromJson(reader: JsonReader): VerifyIdRequest {
        var applicantId: String? = null
        var variant: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, and a repeated name simply overwrites the
                // earlier value.
                0 -> applicantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicantId", "applicantId", reader)
                1 -> variant = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variant", "variant", reader)
            }
        }
        reader.endObject()
        // Missing names are reported only after the whole object is consumed. For example,
        // {"applicantId":"a"} fails with missingProperty for variant.
        return VerifyIdRequest(
            applicantId = applicantId ?: throw Util.missingProperty("applicantId", "applicantId", reader),
            variant = variant ?: throw Util.missingProperty("variant", "variant", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyIdRequest?) {
        // A null value is refused here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicantId")
        stringAdapter.toJson(writer, value_.applicantId)
        writer.name("variant")
        stringAdapter.toJson(writer, value_.variant)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerifyIdRequest)"
    }
}
