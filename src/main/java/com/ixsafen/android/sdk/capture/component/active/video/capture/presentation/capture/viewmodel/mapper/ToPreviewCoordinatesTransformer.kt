package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF

internal class ToPreviewCoordinatesTransformer {

    /**
     * Translates rect coordinates from srcFrameRect to dstFrameRect.
     */
    @Suppress("LocalVariableName")
    fun transform(srcFrameRect: IxsafenRectF, faceRect: IxsafenRectF, dstFrameRect: IxsafenRectF): IxsafenRectF {
        val ws = dstFrameRect.width() / srcFrameRect.width()
        val hs = dstFrameRect.height() / srcFrameRect.height()

        // A single averaged scale sizes the box, so it keeps its own aspect ratio. For example,
        // 640x480 to 1080x1920 gives ws 1.6875, hs 4 and scale 2.84375, so a 100x100 face becomes
        // about 284x284.
        val scale = (ws + hs) / 2

        // Half width and height of the face rect, scaled to fit the preview frame
        val dRect_width = faceRect.width() / 2 * scale
        val dRect_height = faceRect.height() / 2 * scale

        // Convert left, top, right, bottom into fractions of the source frame
        val percLeft = faceRect.left / srcFrameRect.width()
        val percTop = faceRect.top / srcFrameRect.height()
        val percRight = faceRect.right / srcFrameRect.width()
        val percBottom = faceRect.bottom / srcFrameRect.height()

        val previewFaceRect = IxsafenRectF(
            percLeft * dstFrameRect.width(),
            percTop * dstFrameRect.height(),
            percRight * dstFrameRect.width(),
            percBottom * dstFrameRect.height()
        )

        // Calculate rect center
        val rect_center_x = previewFaceRect.centerX()
        val rect_center_y = previewFaceRect.centerY()

        // The center is mapped per axis, but half-sizes use the averaged scale.
        return IxsafenRectF(
            left = rect_center_x - dRect_width,
            top = rect_center_y - dRect_height,
            right = rect_center_x + dRect_width,
            bottom = rect_center_y + dRect_height
        )
    }
}
