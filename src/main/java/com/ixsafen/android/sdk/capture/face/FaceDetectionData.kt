/*
 * Immutable face result: bounding box, face angle and smiling probability, all defaulting to empty
 * or zero.
 */
package com.ixsafen.android.sdk.capture.face

import android.graphics.Rect

internal data class FaceDetectionData(
        val boundingBox: Rect = Rect(),
        val faceAngle: Float = 0f,
        val smilingProbability: Float = 0f
)
