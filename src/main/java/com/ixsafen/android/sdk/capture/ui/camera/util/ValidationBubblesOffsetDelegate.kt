package com.ixsafen.android.sdk.capture.ui.camera.util

import android.graphics.RectF
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixsafen.android.sdk.capture.ui.CaptureType

/**
 * Keeps a capture screen's validation bubbles at the top of the capture area once the overlay has
 * placed it: inside the frame for documents, above the oval for faces.
 */
internal class ValidationBubblesOffsetDelegate(
    rootView: View,
    private val bubbleIds: List<Int>,
    private val captureType: CaptureType
) : LifecycleObserver {

    private var rootView: View? = rootView
    private var captureRegion: RectF? = null

    fun onCaptureRegionSet(captureRect: RectF) {
        captureRegion = captureRect
        applyOffsets()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = applyOffsets()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        rootView = null
    }

    private fun applyOffsets() {
        val region = captureRegion ?: return
        val root = rootView ?: return
        bubbleIds.mapNotNull { root.findViewById<View>(it) }.forEach { bubble ->
            bubble.post {
                bubble.y = when (captureType) {
                    CaptureType.DOCUMENT -> region.top + region.height() * INSIDE_MARGIN_SHARE
                    else -> (region.top - bubble.height).coerceAtLeast(0f)
                }
            }
        }
    }

    private companion object {
        const val INSIDE_MARGIN_SHARE = 0.05f
    }
}
