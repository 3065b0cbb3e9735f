/*
 * Shows the preview on a TextureView, the path used on API 24 and below. initialize sizes and
 * installs the view the same way as the SurfaceView variant. When the SurfaceTexture becomes
 * available, its buffer is set to the preview size and a Surface wrapping it is passed to onReady.
 * Frames are read synchronously on the caller's thread through getBitmap.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal class TextureViewImpl(
    private val parentView: FrameLayout,
    private val previewSize: Size,
) : AutoFitPreviewViewImpl() {

    private lateinit var textureView: TextureView

    override fun getPreviewBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // getBitmap draws the view's current content scaled to the bitmap's dimensions and returns
        // that same bitmap.
        return textureView.getBitmap(bitmap)
    }

    override fun initialize(onReady: (Surface) -> Unit) {
        textureView = TextureView(parentView.context)

        val newSize = performCenterCrop(previewSize, parentView.width, parentView.height)
        textureView.layoutParams = FrameLayout.LayoutParams(newSize.width, newSize.height, Gravity.CENTER)

        parentView.removeAllViews()
        parentView.addView(textureView)

        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.d("onSurfaceTextureAvailable: $width x $height")
                // The default buffer size makes the camera produce frames at preview resolution
                // instead of the view's cropped layout size.
                surface.setDefaultBufferSize(previewSize.width, previewSize.height)
                // A new Surface is wrapped each time the texture becomes available, so a recreated
                // texture yields a fresh one.
                onReady(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.d("onSurfaceTextureSizeChanged: $width x $height")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Timber.d("onSurfaceTextureDestroyed")
                // Returning true lets the TextureView release the SurfaceTexture itself, after
                // which the Surface given to onReady can no longer be used.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                Timber.d("onSurfaceTextureUpdated")
            }
        }
    }
}
