/*
 * Shows the preview on a SurfaceView and captures frames with PixelCopy. initialize sizes the view
 * by center crop and replaces the parent's children with it. When the surface is created, its
 * buffer is fixed to the preview size and the surface is handed to onReady. getPreviewBitmap
 * blocks the caller until the copy callback reports back.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.graphics.Bitmap
import android.os.Build
import android.util.Size
import android.view.Gravity
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import java.util.concurrent.CountDownLatch

internal class SurfaceViewImpl(
    private val parentView: FrameLayout,
    private val previewSize: Size,
) : AutoFitPreviewViewImpl() {

    private lateinit var surfaceView: SurfaceView

    @RequiresApi(Build.VERSION_CODES.N)
    override fun getPreviewBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The bitmap is returned once PixelCopy's fill, answered on the view's handler, completes,
        // so this must not run on that handler's thread; with an invalid surface it is returned
        // unfilled.
        if (surfaceView.holder.surface.isValid) {
            // The callback releases this single count on success and on failure alike, so the wait
            // ends in both cases.
            val copied = CountDownLatch(1)
            // enqueuing a PixelCopy API request
            PixelCopy.request(
                surfaceView,
                bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        Timber.d("PreviewSurfaceView PixelCopy succeeded")
                    } else {
                        // On failure the bitmap keeps its freshly allocated, unfilled pixels and
                        // is still returned.
                        Timber.e("PreviewSurfaceView PixelCopy failed with error $copyResult")
                    }
                    copied.countDown()
                },
                surfaceView.handler
            )
            // A dispose of the caller's sampling interrupts the wait; that frame then goes nowhere.
            runCatching { copied.await() }
        }
        return bitmap
    }

    override fun initialize(onReady: (Surface) -> Unit) {
        surfaceView = SurfaceView(parentView.context)

        // The cropped size can exceed the parent, and Gravity.CENTER splits the overflow evenly on
        // both sides.
        val newSize = performCenterCrop(previewSize, parentView.width, parentView.height)
        surfaceView.layoutParams = FrameLayout.LayoutParams(newSize.width, newSize.height, Gravity.CENTER)

        // Any earlier preview view is dropped, so the parent only ever holds this one.
        parentView.removeAllViews()
        parentView.addView(surfaceView)

        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                Timber.d("surfaceCreated: ${surfaceView.width} x ${surfaceView.height}")
                // Fixing the buffer size keeps the surface at preview resolution, whatever cropped
                // size the view is laid out at.
                holder.setFixedSize(previewSize.width, previewSize.height)
                // The callback stays registered, so if the surface is destroyed and created again,
                // onReady fires again with the new surface.
                onReady(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Timber.d("surfaceChanged: $width x $height")
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Timber.d("surfaceDestroyed")
            }
        })
    }
}
