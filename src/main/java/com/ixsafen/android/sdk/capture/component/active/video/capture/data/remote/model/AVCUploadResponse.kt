package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The API's answer to a face scan upload: the id under which the video was stored.
 */
internal data class AVCUploadResponse(
    @SerializedName("media_id") val mediaId: String
)
