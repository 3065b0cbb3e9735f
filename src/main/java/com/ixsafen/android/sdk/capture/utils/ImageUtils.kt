package com.ixsafen.android.sdk.capture.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import java.io.ByteArrayOutputStream

/**
 * Image work on captured JPEGs: the rotation their EXIF data asks for, and cutting out the part
 * that lay inside the capture frame.
 */
internal class ImageUtils {

    /** The cut-out JPEG and its size in pixels. */
    class CroppedImage(val imageContent: ByteArray, val width: Int, val height: Int)

    /** Clockwise degrees for an EXIF orientation tag; unknown or normal orientations give 0. */
    fun getExifOrientationDegrees(exifOrientation: Int): Int = when (exifOrientation) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
        else -> 0
    }

    /**
     * Turns the JPEG upright by the frame's rotation, then cuts out the frame's outer rectangle,
     * clamped to the picture. A JPEG that can't be decoded is returned unchanged.
     */
    fun cropImage(jpegData: ByteArray, frame: DocumentDetectionFrame): CroppedImage {
        val decoded = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size)
            ?: return CroppedImage(jpegData, frame.frameWidth, frame.frameHeight)
        val upright = if (frame.rotationDegrees != 0) {
            val matrix = Matrix().apply { postRotate(frame.rotationDegrees.toFloat()) }
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        } else {
            decoded
        }
        val rect = frame.outerFrame
        val left = rect.left.coerceIn(0, upright.width - 1)
        val top = rect.top.coerceIn(0, upright.height - 1)
        val width = rect.width.coerceIn(1, upright.width - left)
        val height = rect.height.coerceIn(1, upright.height - top)
        val cropped = Bitmap.createBitmap(upright, left, top, width, height)
        val out = ByteArrayOutputStream()
        cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        return CroppedImage(out.toByteArray(), width, height)
    }

    private companion object {
        const val JPEG_QUALITY = 95
    }
}
