/*
 * Judges each preview frame on its luminance bytes and keeps no state between frames: process runs
 * an edge test on the inner frame and a glare test on the outer frame, then packs both into
 * DocumentProcessingResults with the barcode check marked as not run. frameData is serialized, so
 * frames may be pushed to it from more than one thread.
 */
package com.ixsafen.android.sdk.capture.native_detector

import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectionResults
import com.ixsafen.android.sdk.capture.internal.validation.BarcodeValidationResult
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.internal.validation.GlareValidationResult
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.RectData
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlin.math.abs

/**
 * Looks at the luminance (the Y plane of NV21 preview frames) inside the capture frame: a
 * document edge is found on a side when the brightness changes sharply along most of that side of
 * the frame, and glare when too many pixels inside the frame are blown out.
 */
internal class NativeDetector {

    /** Frames to check; the screen pushes every preview frame here. */
    val frameData: Subject<DocumentDetectionFrame> = PublishSubject.create<DocumentDetectionFrame>().toSerialized()

    fun process(frame: DocumentDetectionFrame): DocumentProcessingResults {
        val rect = frame.innerFrame
        // Edges are only tested when the buffer holds at least a full Y plane and the inner frame
        // is more than 2 pixels each way; otherwise a default-constructed result is used.
        val edges = if (frame.data.size >= frame.frameWidth * frame.frameHeight && rect.width > 2 && rect.height > 2) {
            detectEdges(frame.data, frame.frameWidth, frame.frameHeight, rect)
        } else {
            EdgeDetectionResults()
        }
        // hasGlare checks the buffer size itself, so glare is tested even when the edge test was
        // skipped.
        val glare = hasGlare(frame.data, frame.frameWidth, frame.frameHeight, frame.outerFrame)
        // With wasExecuted false the barcode part cannot block isValidDocumentImage, so validity
        // rests on the four edges and glare.
        return DocumentProcessingResults(
            edgeDetectionResults = edges,
            glareResults = GlareValidationResult(wasExecuted = true, hasGlare = glare),
            barcodeResults = BarcodeValidationResult(wasExecuted = false, hasBarcode = false)
        )
    }

    private fun detectEdges(y: ByteArray, width: Int, height: Int, rect: RectData): EdgeDetectionResults {
        // The search band is 8% of the shorter side, at least 4 pixels: a 400 by 250 frame gives
        // max(4, 20) = 20, so offsets from -20 to 20 are tried.
        val tolerance = maxOf(EDGE_MIN_TOLERANCE, (minOf(rect.width, rect.height) * EDGE_TOLERANCE_SHARE).toInt())
        // Clamping keeps samples near the border on border pixels instead of indexing out of the
        // array; and 0xFF turns the signed byte into 0 to 255.
        fun lum(x: Int, yy: Int): Int =
            y[yy.coerceIn(0, height - 1) * width + x.coerceIn(0, width - 1)].toInt() and 0xFF

        // A side counts when, for most samples along it, some position within the tolerance band
        // shows a strong step in brightness across the side.
        fun sideDetected(samples: Int, across: (sample: Int, offset: Int) -> Pair<Int, Int>): Boolean {
            var hits = 0
            for (s in 0 until samples) {
                var found = false
                var offset = -tolerance
                while (offset <= tolerance && !found) {
                    val (inside, outside) = across(s, offset)
                    if (abs(inside - outside) >= EDGE_CONTRAST) found = true
                    offset++
                }
                if (found) hits++
            }
            // With 12 samples and a share of 0.7 this needs 9 hits, since 8 is below 8.4.
            return hits >= samples * EDGE_HIT_SHARE
        }

        val left = rect.left
        val top = rect.top
        val right = rect.left + rect.width
        val bottom = rect.top + rect.height
        // Spreads the samples evenly and skips the corners: for a width of 390, sample 0 sits 30
        // pixels from the left and sample 11 at 360.
        val stepX = { s: Int -> left + (s + 1) * rect.width / (EDGE_SAMPLES + 1) }
        val stepY = { s: Int -> top + (s + 1) * rect.height / (EDGE_SAMPLES + 1) }
        // Each side compares two pixels, one step either side of the tested position; the
        // difference is taken as absolute, so dark-on-light and light-on-dark both count.
        return EdgeDetectionResults(
            leftEdgeDetected = sideDetected(EDGE_SAMPLES) { s, o -> lum(left + o + 1, stepY(s)) to lum(left + o - 1, stepY(s)) },
            topEdgeDetected = sideDetected(EDGE_SAMPLES) { s, o -> lum(stepX(s), top + o + 1) to lum(stepX(s), top + o - 1) },
            rightEdgeDetected = sideDetected(EDGE_SAMPLES) { s, o -> lum(right + o - 1, stepY(s)) to lum(right + o + 1, stepY(s)) },
            bottomEdgeDetected = sideDetected(EDGE_SAMPLES) { s, o -> lum(stepX(s), bottom + o - 1) to lum(stepX(s), bottom + o + 1) }
        )
    }

    private fun hasGlare(y: ByteArray, width: Int, height: Int, rect: RectData): Boolean {
        if (y.size < width * height) return false
        val x0 = rect.left.coerceIn(0, width - 1)
        val y0 = rect.top.coerceIn(0, height - 1)
        // The end stays at least one past the start, so even a frame lying wholly outside the
        // picture yields a sample.
        val x1 = (rect.left + rect.width).coerceIn(x0 + 1, width)
        val y1 = (rect.top + rect.height).coerceIn(y0 + 1, height)
        var bright = 0
        var total = 0
        var row = y0
        while (row < y1) {
            var col = x0
            while (col < x1) {
                // Only every fourth column of every fourth row is read, about one pixel in
                // sixteen.
                if ((y[row * width + col].toInt() and 0xFF) >= GLARE_LUMINANCE) bright++
                total++
                col += GLARE_SAMPLE_STEP
            }
            row += GLARE_SAMPLE_STEP
        }
        // Of 400 samples, 20 at luminance 250 or more make glare.
        return total > 0 && bright.toFloat() / total >= GLARE_AREA_SHARE
    }

    private companion object {
        const val EDGE_SAMPLES = 12
        const val EDGE_HIT_SHARE = 0.7f
        const val EDGE_CONTRAST = 40
        const val EDGE_TOLERANCE_SHARE = 0.08f
        const val EDGE_MIN_TOLERANCE = 4
        const val GLARE_LUMINANCE = 250
        const val GLARE_AREA_SHARE = 0.05f
        const val GLARE_SAMPLE_STEP = 4
    }
}
