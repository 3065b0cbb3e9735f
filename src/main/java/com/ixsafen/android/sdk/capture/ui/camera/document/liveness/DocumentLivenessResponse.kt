/*
 * Parcelable holder for the media ids returned by uploading a document's front, back and video
 * captures.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class DocumentLivenessResponse(
    var frontSide: String? = null,
    var backSide: String? = null,
    var video: String? = null,
) : Parcelable
