/*
 * Describes a pending image upload as one of two sealed variants, a profile photo or an event
 * photo. Each variant is a Moshi codegen data class, so it can be stored as JSON.
 */
package com.fentevia.mobile.image_upload

import com.squareup.moshi.JsonClass

/**
 * Subclasses override every shared property, so these constructor arguments just repeat the
 * subclass values; convertedUri and savedLocally default to null and false.
 */
public sealed class ImageToUpload(
  public open val uri: String,
  public open val convertedUri: String? = null,
  public open val userId: String,
  public open val savedLocally: Boolean = false,
) {

  @JsonClass(generateAdapter = true)
  public data class ProfilePhoto(
    override val uri: String,
    override val convertedUri: String? = null,
    public val isPersistableUri: Boolean,
    override val userId: String,
    override val savedLocally: Boolean = false,
    public val albumId: String,
    public val caption: String,
  ) : ImageToUpload(uri, convertedUri, userId, savedLocally)

  @JsonClass(generateAdapter = true)
  public data class EventPhoto(
    override val uri: String,
    override val convertedUri: String? = null,
    public val isPersistableUri: Boolean,
    override val userId: String,
    override val savedLocally: Boolean = false,
    public val eventId: String,
    public val updateAllRecurrences: Boolean,
  ) : ImageToUpload(uri, convertedUri, userId, savedLocally)
}
