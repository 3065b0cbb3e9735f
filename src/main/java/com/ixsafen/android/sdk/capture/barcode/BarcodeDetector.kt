package com.ixsafen.android.sdk.capture.barcode

import com.ixsafen.android.sdk.capture.ui.camera.CameraFrameData
import com.ixsafen.android.sdk.capture.utils.ImageUtils
import com.ixsafen.zxing.LuminanceSource
import com.ixsafen.zxing.a.f
import com.ixsafen.zxing.a_2
import com.ixsafen.zxing.c_2
import com.ixsafen.zxing.e_2
import com.ixsafen.zxing.h
import com.ixsafen.zxing.i
import com.ixsafen.zxing.k
import com.ixsafen.zxing.pdf417.PDF417Reader
import java.util.Collections

/**
 * Only reports whether a PDF_417 code reads inside outerRect; the decoded result is discarded.
 */
open class BarcodeDetector(private val pdF417Reader: PDF417Reader, private val imageUtils: ImageUtils) {

    /**
     * The hints map is a single read-only entry listing PDF_417 alone.
     */
    private val hints = Collections.singletonMap(e_2.POSSIBLE_FORMATS, listOf(a_2.PDF_417))

    /**
     * A non-null reader result counts as readable, and a thrown k counts as unreadable.
     */
    private fun isBarcodeReadable(luminanceSource: LuminanceSource): Boolean {
        val binaryBitmap = c_2(f(luminanceSource))
        return try {
            pdF417Reader.b(binaryBitmap, hints) != null
        } catch (e: k) {
            false
        }
    }

    open fun detectOnCapture(frameData: CameraFrameData): Boolean {
        val pixels = imageUtils.getPixelsForByteArray(frameData.data, frameData.frameWidth, frameData.frameHeight)
        val barcodeCaptureImage = i(frameData.frameHeight, frameData.frameWidth, pixels)
        val left = frameData.outerRect.left
        val top = frameData.outerRect.top
        val width = frameData.outerRect.width
        val height = frameData.outerRect.height
        // outerRect's left and top are added to the image's f and g rather than used on their own.
        val captureCropped = i(
            barcodeCaptureImage.c,
            barcodeCaptureImage.d,
            barcodeCaptureImage.e,
            barcodeCaptureImage.f + left,
            barcodeCaptureImage.g + top,
            width,
            height
        )
        return isBarcodeReadable(captureCropped)
    }

    open fun detectOnPreview(frameData: CameraFrameData): Boolean {
        // Rotation is counted in quarter turns, so 1 gives 90 degrees and 3 gives 270.
        val rotationAngle = frameData.rotation * 90
        val rotatedPreview = imageUtils.rotateNV21(frameData.data, frameData.frameWidth, frameData.frameHeight, rotationAngle)
        // outerRect is passed here as top, left, height, width, unlike the left, top, width,
        // height order used in detectOnCapture.
        val previewCrop = h(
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
