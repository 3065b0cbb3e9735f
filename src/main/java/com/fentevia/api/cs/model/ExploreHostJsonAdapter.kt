/*
 * Converts ExploreHost objects to and from JSON objects with Moshi, using field adapters that are
 * looked up once in the constructor. fromJson reads the object's keys in any order and matches
 * each against a fixed name table. It fills one nullable local per field and builds the
 * ExploreHost only after endObject, once all five fields are known to be set. toJson writes the
 * same five keys and hands the nested home object to the ExploreHostLocation adapter supplied by
 * Moshi.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExploreHostJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreHost>() {
    private val options = JsonReader.Options.of("id", "firstName", "isVerified", "home", "pictureUrl")
    /**
     * One String adapter serves id, firstName and pictureUrl; the "id" argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * java.lang.Boolean.TYPE asks Moshi for the primitive boolean adapter rather than the boxed
     * one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isVerified")
    private val exploreHostLocationAdapter: JsonAdapter<ExploreHostLocation> =
        moshi.adapter(ExploreHostLocation::class.java, emptySet(), "home")
    override fun toString() = "GeneratedJsonAdapter(ExploreHost)"

    override fun fromJson(reader: JsonReader): ExploreHost {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var isVerified: Boolean? = null
        var home: ExploreHostLocation? = null
        var pictureUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 because the key is not in options. The name is still
                    // unread, so both the name and its value are skipped, and unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull. A key
                    // that never appears fails after the loop with missingProperty. If a key
                    // repeats, the later value overwrites the earlier one.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    isVerified = booleanAdapter.fromJson(reader)
                    if (isVerified == null) throw Util.unexpectedNull("isVerified", "isVerified", reader)
                }
                3 -> {
                    home = exploreHostLocationAdapter.fromJson(reader)
                    if (home == null) throw Util.unexpectedNull("home", "home", reader)
                }
                4 -> {
                    pictureUrl = stringAdapter.fromJson(reader)
                    if (pictureUrl == null) throw Util.unexpectedNull("pictureUrl", "pictureUrl", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so if both id and home are absent, the error names
        // id.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
        if (isVerified == null) throw Util.missingProperty("isVerified", "isVerified", reader)
        if (home == null) throw Util.missingProperty("home", "home", reader)
        if (pictureUrl == null) throw Util.missingProperty("pictureUrl", "pictureUrl", reader)
        return ExploreHost(id, firstName, isVerified, home, pictureUrl)
    }

    override fun toJson(writer: JsonWriter, value_: ExploreHost?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is always written in a fixed order, which satisfies fromJson's checks, so
        // the output reads back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("isVerified")
        booleanAdapter.toJson(writer, value_.isVerified)
        writer.name("home")
        exploreHostLocationAdapter.toJson(writer, value_.home)
        writer.name("pictureUrl")
        stringAdapter.toJson(writer, value_.pictureUrl)
        writer.endObject()
    }
}
