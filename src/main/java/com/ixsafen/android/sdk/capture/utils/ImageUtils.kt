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

    /**
     * The ARGB pixels of a JPEG, scaled to width x height, row by row; a picture that can't be
     * decoded gives black pixels.
     */
    fun getPixelsForByteArray(data: ByteArray, width: Int, height: Int): IntArray {
        val pixels = IntArray(width * height)
        val decoded = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return pixels
        val scaled = if (decoded.width == width && decoded.height == height) {
            decoded
        } else {
            Bitmap.createScaledBitmap(decoded, width, height, true)
        }
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        return pixels
    }

    /**
     * Turns an NV21 frame clockwise by 0, 90, 180 or 270 degrees; for 90 and 270 the result is
     * height x width.
     */
    fun rotateNV21(data: ByteArray, width: Int, height: Int, rotation: Int): ByteArray {
        val degrees = ((rotation % 360) + 360) % 360
        if (degrees == 0) return data
        val frameSize = width * height
        val output = ByteArray(data.size)
        val swap = degrees == 90 || degrees == 270
        val flipX = degrees == 90 || degrees == 180
        val flipY = degrees == 180 || degrees == 270
        for (j in 0 until height) {
            for (i in 0 until width) {
                val yIn = j * width + i
                val uIn = frameSize + (j shr 1) * width + (i and 1.inv())
                val vIn = uIn + 1
                val wOut = if (swap) height else width
                val hOut = if (swap) width else height
                val iSwapped = if (swap) j else i
                val jSwapped = if (swap) i else j
                val iOut = if (flipX) wOut - iSwapped - 1 else iSwapped
                val jOut = if (flipY) hOut - jSwapped - 1 else jSwapped
                val yOut = jOut * wOut + iOut
                val uOut = frameSize + (jOut shr 1) * wOut + (iOut and 1.inv())
                output[yOut] = data[yIn]
                if (uIn + 1 < data.size && uOut + 1 < output.size) {
                    output[uOut] = data[uIn]
                    output[uOut + 1] = data[vIn]
                }
            }
        }
        return output
    }
}
