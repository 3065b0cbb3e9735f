/*
 * Converts ListAlbum to and from JSON with six keys, delegating category and coverPhoto to the
 * adapters Moshi returns for ListAlbum.AlbumCategory and Photo. Unlike the other adapters here, it
 * keeps no presence mask. Every key the JSON omits reaches the constructor as null, and because
 * every argument is named, constructor defaults are never used. toJson writes all six keys in a
 * fixed order, nulls included.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ListAlbumJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListAlbum>() {
  /**
   * The positions 0 to 5 match the when branches in fromJson, so reordering here requires
   * reordering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "category",
      "coverPhoto", "count", "isEditable")

  /**
   * Shared by id and name, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * How category strings map to enum values is decided by the adapter Moshi supplies, not by this
   * class.
   */
  private val nullableAlbumCategoryAdapter: JsonAdapter<ListAlbum.AlbumCategory?> =
      moshi.adapter(ListAlbum.AlbumCategory::class.java, emptySet(), "category")

  private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
      emptySet(), "coverPhoto")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEditable")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ListAlbum").append(')') }

  public override fun fromJson(reader: JsonReader): ListAlbum {
    var id: String? = null
    var name: String? = null
    var category: ListAlbum.AlbumCategory? = null
    var coverPhoto: Photo? = null
    var count: Int? = null
    var isEditable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> category = nullableAlbumCategoryAdapter.fromJson(reader)
        3 -> coverPhoto = nullablePhotoAdapter.fromJson(reader)
        4 -> count = nullableIntAdapter.fromJson(reader)
        5 -> isEditable = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Keys outside the six known ones are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and a JSON null produce the same result: a null property.
    return ListAlbum(
      id = id,
      name = name,
      category = category,
      coverPhoto = coverPhoto,
      count = count,
      isEditable = isEditable,
    )
  }

  /**
   * A null ListAlbum is rejected instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ListAlbum?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("category")
    nullableAlbumCategoryAdapter.toJson(writer, value_.category)
    writer.name("coverPhoto")
    nullablePhotoAdapter.toJson(writer, value_.coverPhoto)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("isEditable")
    nullableBooleanAdapter.toJson(writer, value_.isEditable)
    writer.endObject()
  }
}
