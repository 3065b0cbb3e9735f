/*
 * Moshi adapter for PaywallResponse that reads the product list and analytics properties through
 * list adapters built from parameterized List types. While reading, a bit mask records which
 * defaulted parameter was seen. If analytics_user_properties was present, it calls the constructor
 * directly. Otherwise it calls Kotlin's synthetic defaults constructor, which is found by
 * reflection once and cached. Writing always emits both fields as JSON, with null written as JSON
 * null.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaywallResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "analytics_user_properties")

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Product::class.java),
        emptySet(),
        "products"
    )

    private val nullableListOfAnalyticPropertyAdapter: JsonAdapter<List<AnalyticProperty>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AnalyticProperty::class.java),
        emptySet(),
        "analytics_user_properties"
    )

    @Volatile
    private var constructorRef: Constructor<PaywallResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaywallResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaywallResponse {
        var products: List<Product>? = null
        var analytics_user_properties: List<AnalyticProperty>? = null
        // All bits start set, meaning every parameter takes its default. Bit 1 (value 0x2) stands
        // for analytics_user_properties, the second parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> products = nullableListOfProductAdapter.fromJson(reader)
                1 -> {
                    analytics_user_properties = nullableListOfAnalyticPropertyAdapter.fromJson(reader)
                    // Clearing bit 1 marks the value as supplied even when it was JSON null, so an
                    // explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return PaywallResponse(
                products = products,
                analytics_user_properties = analytics_user_properties
            )
        } else {
            // Otherwise use the synthetic defaults constructor so missing values get their defaults.
            val localConstructor: Constructor<PaywallResponse> =
                this.constructorRef ?: PaywallResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments are the parameters, then the mask telling Kotlin which to default, then a
            // null marker. Products has no default, so only bit 1 affects the result.
            return localConstructor.newInstance(products, analytics_user_properties, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaywallResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        // Products is written even when null, so the output always holds both keys.
        nullableListOfProductAdapter.toJson(writer, value.products)
        writer.name("analytics_user_properties")
        nullableListOfAnalyticPropertyAdapter.toJson(writer, value.analytics_user_properties)
        writer.endObject()
    }
}
