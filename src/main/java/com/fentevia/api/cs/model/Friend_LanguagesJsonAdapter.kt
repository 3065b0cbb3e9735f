/*
 * Reads and writes Friend.Languages, whose "fluent" and "learning" keys each hold a JSON array of
 * Friend.Language objects, both handled by one List adapter from Moshi. fromJson records in a
 * bitmask which keys appeared. If both did, it calls the constructor directly; otherwise it passes
 * the mask to Kotlin's defaults constructor, so an absent list takes its declared default. That
 * constructor is looked up once and then cached in constructorRef.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Friend_LanguagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Friend.Languages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fluent", "learning")

  private val nullableListOfLanguageAdapter: JsonAdapter<List<Friend.Language>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Friend.Language::class.java), emptySet(), "fluent")

  /**
   * Volatile, so a constructor stored by one thread is visible to the others. If several threads
   * do the first lookup at once, each finds the same constructor and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<Friend.Languages>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Friend.Languages").append(')') }

  override fun fromJson(reader: JsonReader): Friend.Languages {
    var fluent: List<Friend.Language>? = null
    var learning: List<Friend.Language>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
        fluent = nullableListOfLanguageAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000001.inv()
      }
      1 -> {
        learning = nullableListOfLanguageAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000002.inv()
      }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC has bits 0 and 1 cleared. Example: input with only "fluent" leaves the mask at
    // 0xFFFFFFFE, so bit 1 stays set and learning is defaulted.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Friend.Languages(
        fluent = fluent,
        learning = learning
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Friend.Languages::class.java.getDeclaredConstructor(
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then come the mask and null for the
      // marker parameter.
      return localConstructor.newInstance(
          fluent,
          learning,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Friend.Languages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("fluent")
    nullableListOfLanguageAdapter.toJson(writer, value_.fluent)
    writer.name("learning")
    nullableListOfLanguageAdapter.toJson(writer, value_.learning)
    writer.endObject()
  }
}
