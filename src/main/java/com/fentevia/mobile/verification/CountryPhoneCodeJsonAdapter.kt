/*
 * Reads and writes CountryPhoneCode as a JSON object with the keys name, country and code. All
 * three fields go through one nullable String adapter. While reading, mask0 starts with every bit
 * set, and the bit for each field is cleared when that key appears. If all three keys appeared,
 * the constructor is called directly. Otherwise the synthetic defaults constructor is looked up
 * once by reflection, cached in a volatile field, and passed the mask so that absent fields take
 * their defaults.
 */
package com.fentevia.mobile.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryPhoneCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CountryPhoneCode>() {
    /**
     * The order here fixes the indexes selectName returns below: 0 name, 1 country, 2 code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
          "name",
          "country",
          "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorRef: Constructor<CountryPhoneCode>? = null

    override fun toString(): String = buildString(38) {
              append("GeneratedJsonAdapter(").append("CountryPhoneCode").append(')') }

    override fun fromJson(reader: JsonReader): CountryPhoneCode {
        var name: String? = null
        var country: String? = null
        var code: String? = null
        // -1 has all bits set, meaning no field has been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              name = stringAdapter.fromJson(reader)
              // Clearing bit 0 records that name was present, even when its JSON value was null.
              mask0 = mask0 and 0b0000000000000000000000000000000000000000000000000000000000000001.inv()
            }
            1 -> {
              country = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0b0000000000000000000000000000000000000000000000000000000000000010.inv()
            }
            2 -> {
              code = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0b0000000000000000000000000000000000000000000000000000000000000100.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Keys other than the three fields are ignored along with their values.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // With all keys present, mask0 is -1 with bits 0 to 2 cleared, which is 0xfffffff8. With
        // only name present, mask0 is 0xfffffffe, so bits 1 and 2 tell the defaults constructor to
        // use defaults for country and code.
        return if (mask0 == 0xfffffff8.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          CountryPhoneCode(
              name = name,
              country = country,
              code = code
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST", "RedundantSuppression")
          (this.constructorRef ?:
              CountryPhoneCode::class.java.getDeclaredConstructor(
                  String::class.java,
                  String::class.java,
                  String::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
              name,
              country,
              code,
              mask0,
              null
              )

        }
    }

    /**
     * A null object is rejected; the fields are written in the order name, country, code.
     */
    override fun toJson(writer: JsonWriter, value: CountryPhoneCode?) {
        if (value == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
