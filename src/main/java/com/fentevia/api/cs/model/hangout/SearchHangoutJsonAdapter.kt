/*
 * Converts SearchHangout objects to and from JSON objects with seven keys, and hands each value to
 * a per-type adapter taken from the Moshi instance at construction. fromJson reads keys in any
 * order and records in a bit mask which of the seven appeared. When all seven appeared it calls
 * the primary constructor; otherwise it calls Kotlin's synthetic defaults constructor, which it
 * looks up once by reflection and caches in constructorRef. toJson writes every property under its
 * fixed key. The name order in options, the branch indexes, the mask bits and the reflected
 * parameter list must all follow SearchHangout's declared property order.
 */
package com.fentevia.api.cs.model.hangout

import com.fentevia.api.cs.model.hangout.SearchHangout.Participant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHangoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchHangout>() {
    /**
     * selectName returns a name's position in this list, and that position picks both the when
     * branch and the mask bit for the property; for example "type" is index 6 and clears bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "distance", "participantsCount", "user", "topParticipants", "type")
    /**
     * The trailing name argument only labels the adapter in Moshi error messages, so this one
     * string adapter also decodes title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "distance")
    private val nullableParticipantAdapter: JsonAdapter<Participant?> = moshi.adapter(Participant::class.java, emptySet(),
            "user")
    private val nullableListOfParticipantAdapter: JsonAdapter<List<Participant>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Participant::class.java),
            emptySet(), "topParticipants")
    private val nullableTypeAdapter: JsonAdapter<SearchHangout.Type?> = moshi.adapter(SearchHangout.Type::class.java,
            emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<SearchHangout>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchHangout"})"

    override fun fromJson(reader: JsonReader): SearchHangout {
        var id: String? = null
        var title: String? = null
        var distance: Int? = null
        var participantsCount: Int? = null
        var user: Participant? = null
        var topParticipants: List<Participant>? = null
        var type: SearchHangout.Type? = null
        // mask1 starts with every bit set, and each key seen clears its bit, so a set bit means
        // the property was absent. Example: with only id and type present, bits 0 and 6 are
        // cleared and mask1 ends as -66.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Any key outside options is consumed together with its value, so extra fields
                    // are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -2
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -3
                }
                2 -> {
                    distance = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -5
                }
                3 -> {
                    participantsCount = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -9
                }
                4 -> {
                    user = this.nullableParticipantAdapter.fromJson(reader)
                    mask1 = mask1 and -17
                }
                5 -> {
                    topParticipants = this.nullableListOfParticipantAdapter.fromJson(reader)
                    mask1 = mask1 and -33
                }
                6 -> {
                    type = this.nullableTypeAdapter.fromJson(reader)
                    mask1 = mask1 and -65
                }
            }
        }
        reader.endObject()
        // -128 has bits 0 to 6 all clear, meaning all seven keys appeared, even those whose values
        // were JSON null.
        if (mask1 == -128) {
            return SearchHangout(id, title, distance, participantsCount, user, topParticipants, type)
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = SearchHangout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Participant::class.java, List::class.java,
                    SearchHangout.Type::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The synthetic constructor uses a property's default wherever its bit in mask1 is set,
        // and the trailing null fills the marker parameter. A key that arrived with JSON null has
        // already cleared its bit, so that property is passed as null instead of getting its
        // default.
        return constructorRef!!.newInstance(id, title, distance, participantsCount, user, topParticipants, type,
                mask1, null)
    }

    override fun toJson(wtr: JsonWriter, dt: SearchHangout?) {
        // Only a null object is rejected here. Null properties are still written, and whether they
        // appear in the output depends on the writer's serializeNulls setting.
        if (dt == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        wtr.beginObject()
        wtr.name("id")
        this.nullableStringAdapter.toJson(wtr, dt.id)
        wtr.name("title")
        this.nullableStringAdapter.toJson(wtr, dt.title)
        wtr.name("distance")
        this.nullableIntAdapter.toJson(wtr, dt.distance)
        wtr.name("participantsCount")
        this.nullableIntAdapter.toJson(wtr, dt.participantsCount)
        wtr.name("user")
        this.nullableParticipantAdapter.toJson(wtr, dt.user)
        wtr.name("topParticipants")
        this.nullableListOfParticipantAdapter.toJson(wtr, dt.topParticipants)
        wtr.name("type")
        this.nullableTypeAdapter.toJson(wtr, dt.type)
        wtr.endObject()
    }
}
