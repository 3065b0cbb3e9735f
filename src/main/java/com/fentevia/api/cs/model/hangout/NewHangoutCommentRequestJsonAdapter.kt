/*
 * Converts NewHangoutCommentRequest to and from a JSON object whose only recognized key is "text",
 * using a String adapter taken from the given Moshi instance. Reading skips unknown keys and fails
 * when "text" is null or absent; writing emits the single field and rejects a null value.
 */
package com.fentevia.api.cs.model.hangout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewHangoutCommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewHangoutCommentRequest>() {
	private val options: JsonReader.Options = JsonReader.Options.of("text")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "text")

	override fun toString(): String = buildString(46) {
		append("GeneratedJsonAdapter(NewHangoutCommentRequest)")
	}

	override fun fromJson(reader: JsonReader): NewHangoutCommentRequest {
		reader.beginObject()
		var text: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					text = stringAdapter.fromJson(reader)
					if (text == null) throw Util.unexpectedNull("text", "text", reader)
				}
			}
		}
		reader.endObject()
		// If "text" appears twice, the last value wins; an object lacking it throws here, after
		// endObject.
		return NewHangoutCommentRequest(
			text = text ?: throw Util.missingProperty("text", "text", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: NewHangoutCommentRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("text")
		stringAdapter.toJson(writer, value_.text)
		writer.endObject()
	}
}
