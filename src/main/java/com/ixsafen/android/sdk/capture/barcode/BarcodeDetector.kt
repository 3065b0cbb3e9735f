/*
 * Checks whether a camera frame holds a readable PDF417 barcode inside the frame's outerRect. Both
 * entry points turn the frame into a ZXing luminance source cropped to outerRect and pass it to
 * one shared decode check.
 */
package com.ixsafen.android.sdk.capture.barcode

import com.ixsafen.android.sdk.capture.ui.camera.CameraFrameData
import com.ixsafen.android.sdk.capture.utils.ImageUtils
import com.ixsafen.zxing.BarcodeFormat
import com.ixsafen.zxing.BinaryBitmap
import com.ixsafen.zxing.DecodeHintType
import com.ixsafen.zxing.LuminanceSource
import com.ixsafen.zxing.PlanarYUVLuminanceSource
import com.ixsafen.zxing.RGBLuminanceSource
import com.ixsafen.zxing.ReaderException
import com.ixsafen.zxing.common.HybridBinarizer
import com.ixsafen.zxing.pdf417.PDF417Reader
import java.util.Collections

internal open class BarcodeDetector(private val pdF417Reader: PDF417Reader, private val imageUtils: ImageUtils) {

    /**
     * Limits the decoder to PDF_417, so any other barcode format in the crop counts as unreadable.
     */
    private val hints = Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, listOf(BarcodeFormat.PDF_417))

    /**
     * Binarizes the source with HybridBinarizer and tries a decode. A ReaderException counts as
     * "not readable"; any other exception reaches the caller.
     */
    private fun isBarcodeReadable(luminanceSource: LuminanceSource): Boolean {
        val binaryBitmap = BinaryBitmap(HybridBinarizer(luminanceSource))
        return try {
            pdF417Reader.decode(binaryBitmap, hints) != null
        } catch (e: ReaderException) {
            false
        }
    }

    /**
     * For captured frames, the bytes are first turned into a pixel array. The RGB source is built
     * with frameHeight as its width and frameWidth as its height, so outerRect is read in that
     * swapped frame. ZXing rejects a crop that runs past the image edges.
     */
    open fun detectOnCapture(frameData: CameraFrameData): Boolean {
        val pixels = imageUtils.getPixelsForByteArray(frameData.data, frameData.frameWidth, frameData.frameHeight)
        val barcodeCaptureImage = RGBLuminanceSource(frameData.frameHeight, frameData.frameWidth, pixels)
        val left = frameData.outerRect.left
        val top = frameData.outerRect.top
        val width = frameData.outerRect.width
        val height = frameData.outerRect.height
        val captureCropped = barcodeCaptureImage.crop(
            left,
            top,
            width,
            height
        )
        return isBarcodeReadable(captureCropped)
    }

    /**
     * For preview frames, the NV21 data is first rotated. rotation counts quarter turns, so a
     * rotation of 1 gives 90 degrees. The YUV source then swaps its dimensions and outerRect's
     * left/top and width/height in the same way, with no horizontal mirroring.
     */
    open fun detectOnPreview(frameData: CameraFrameData): Boolean {
        val rotationAngle = frameData.rotation * 90
        val rotatedPreview = imageUtils.rotateNV21(frameData.data, frameData.frameWidth, frameData.frameHeight, rotationAngle)
        val previewCrop = PlanarYUVLuminanceSource(
            rotatedPreview,
            frameData.frameHeight,
            frameData.frameWidth,
            frameData.outerRect.top,
            frameData.outerRect.left,
            frameData.outerRect.height,
            frameData.outerRect.width,
            false
        )
        return isBarcodeReadable(previewCrop)
    }
}
