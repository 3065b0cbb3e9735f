/*
 * Hosts a camera preview surface inside a FrameLayout and chooses how it is backed: a TextureView
 * on API 24 and below, and a SurfaceView above that. initialize stores the preview size and builds
 * the SurfaceView variant, while onStart builds the TextureView variant. Whichever variant fits
 * the device sets surface and calls onReady once its surface exists. initialize must run before
 * onStart because onStart reads previewSize. getPreviewBitmap and surface are usable only after
 * onReady has fired.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.widget.FrameLayout

internal class AutoFitPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var previewSize: Size
    lateinit var surface: Surface

    private lateinit var implementation: AutoFitPreviewViewImpl

    fun getPreviewBitmap(requiredSize: Size): Bitmap = implementation.getPreviewBitmap(requiredSize.width, requiredSize.height)

    fun initialize(previewSize: Size, onReady: () -> Unit) {
        this.previewSize = previewSize
        // post queues the creation on the UI thread, so the implementation is built and reads this
        // view's width and height later than this call.
        post {
            if (!shouldUseTextureView()) {
                implementation = SurfaceViewImpl(this, previewSize).apply {
                    initialize { surface ->
                        this@AutoFitPreviewView.surface = surface
                        onReady()
                    }
                }
            }
        }
    }

    fun onStart(onReady: () -> Unit) {
        post {
            if (shouldUseTextureView()) {
                implementation = TextureViewImpl(this, previewSize).apply {
                    initialize { surface ->
                        this@AutoFitPreviewView.surface = surface
                        onReady()
                    }
                }
            }
        }
    }

    /**
     * N is API 24, so API 24 and lower use TextureView, and only newer devices reach the PixelCopy
     * path in SurfaceViewImpl.
     */
    private fun shouldUseTextureView() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
}
