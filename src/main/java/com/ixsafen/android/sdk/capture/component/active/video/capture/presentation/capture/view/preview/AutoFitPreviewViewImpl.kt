/*
 * Base for the two preview backends. Each subclass creates its own view and surface and captures
 * bitmaps from it. performCenterCrop sizes that view so it keeps the preview's aspect ratio while
 * covering the whole container.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.graphics.Bitmap
import android.util.Size
import android.view.Surface
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import kotlin.math.roundToInt

internal abstract class AutoFitPreviewViewImpl {

    abstract fun initialize(onReady: (Surface) -> Unit)

    abstract fun getPreviewBitmap(width: Int, height: Int): Bitmap

    /**
     * The result is at least as large as the container on both axes. Example: a 1920x1080 preview
     * in a 1080x2000 container gives a ratio of 0.5625 after inversion, and since 1080 < 1125 the
     * result is 1125x2000.
     */
    fun performCenterCrop(previewSize: Size, width: Int, height: Int): Size {
        var newWidth = width
        var newHeight = height
        var aspectRatio = previewSize.width.toFloat() / previewSize.height
        Timber.d("Original dimensions: $newWidth x $newHeight")

        // perform center-crop when we have non-zero image ratio
        if (aspectRatio != 0f) {
            // For a portrait or square container the ratio is inverted, so a landscape preview is
            // matched against the taller side.
            if (newWidth <= newHeight) {
                aspectRatio = 1 / aspectRatio
            }
            if (newWidth < newHeight * aspectRatio) {
                newWidth = (newHeight * aspectRatio).roundToInt()
            } else {
                newHeight = (newWidth / aspectRatio).roundToInt()
            }
            Timber.d("New dimensions: $newWidth x $newHeight")
        }

        return Size(newWidth, newHeight)
    }
}
