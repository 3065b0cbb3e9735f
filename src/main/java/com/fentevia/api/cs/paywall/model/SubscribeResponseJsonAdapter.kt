/*
 * Reads and writes SubscribeResponse as a JSON object with the single key cs_id, and hands the
 * value to a Moshi adapter for User.MembershipType. Unknown keys are skipped. A missing cs_id
 * yields a null field, which SubscribeResponse.validate then rejects.
 */
package com.fentevia.api.cs.paywall.model

import com.fentevia.api.cs.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscribeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeResponse>() {
    private val options: JsonReader.Options
    private val nullableMembershipTypeAdapter: JsonAdapter<User.MembershipType?>

    init {
        options = JsonReader.Options.of("cs_id")
        nullableMembershipTypeAdapter = moshi.adapter(User.MembershipType::class.java, emptySet(), "cs_id")
    }

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(SubscribeResponse)") }
    }

    override fun fromJson(reader: JsonReader): SubscribeResponse {
        reader.beginObject()
        var membershipType: User.MembershipType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If cs_id appears more than once, the last value read is kept.
                0 -> membershipType = nullableMembershipTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SubscribeResponse(membershipType)
    }

    override fun toJson(writer: JsonWriter, response: SubscribeResponse?) {
        // Null is refused here; wrap the adapter with nullSafe() to write it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cs_id")
        nullableMembershipTypeAdapter.toJson(writer, response.cs_id)
        writer.endObject()
    }
}
