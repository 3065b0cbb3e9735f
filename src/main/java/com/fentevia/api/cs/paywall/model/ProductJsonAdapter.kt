/*
 * Converts Product to and from a JSON object with Moshi, using one adapter per field type, each
 * obtained once from the Moshi instance in init. Reading walks the object key by key and matches
 * names against a fixed option table by index. It builds the Product only after the closing brace,
 * so any field not seen stays null. Writing emits the five keys in a fixed order through the same
 * adapters, and the writer's serializeNulls setting decides whether null values appear.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The index order here sets the numbers matched in fromJson, from 0 for id through 4 for
     * variants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "summary", "accent_color", "variants")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableAccentColorAdapter: JsonAdapter<AccentColor?>
    private val nullableListOfVariantAdapter: JsonAdapter<List<Variant>?>

    init {
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        nullableAccentColorAdapter = moshi.adapter(AccentColor::class.java, emptySet(), "accent_color")
        nullableListOfVariantAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Variant::class.java), emptySet(), "variants")
    }

    override fun toString(): String {
        return buildString(29) { append("GeneratedJsonAdapter(Product)") }
    }

    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var accentColor: AccentColor? = null
        var id: String? = null
        var name: String? = null
        var summary: String? = null
        var variants: List<Variant>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} yields id "b".
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> summary = nullableStringAdapter.fromJson(reader)
                3 -> accentColor = nullableAccentColorAdapter.fromJson(reader)
                4 -> variants = nullableListOfVariantAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Product(id, name, summary, accentColor, variants)
    }

    override fun toJson(writer: JsonWriter, product: Product?) {
        if (product == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, product.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, product.name)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, product.summary)
        writer.name("accent_color")
        nullableAccentColorAdapter.toJson(writer, product.accent_color)
        writer.name("variants")
        nullableListOfVariantAdapter.toJson(writer, product.variants)
        writer.endObject()
    }
}
