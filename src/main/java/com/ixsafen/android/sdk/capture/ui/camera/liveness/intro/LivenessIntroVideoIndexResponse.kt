package com.ixsafen.android.sdk.capture.ui.camera.liveness.intro

import com.google.gson.annotations.SerializedName

/**
 * The index of the liveness intro videos: the video URL for each language code.
 */
internal data class LivenessIntroVideoIndexResponse(
    @SerializedName("videos") val videos: Map<String, String> = emptyMap()
)
