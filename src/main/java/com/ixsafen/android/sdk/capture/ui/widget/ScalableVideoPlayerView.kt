/*
 * Plays a video file into a TextureView, resizes the view to the video's aspect ratio, and toggles
 * play and pause when the view is tapped. The MediaPlayer is created on first access. initPlayer
 * only installs a surface callback; the player is reset, bound to a new Surface and prepared
 * inside that callback. Size callbacks store the video dimensions and request a layout, which
 * onMeasure turns into exact specs. Playback events go to one optional listener, and release()
 * frees the player and the surface; the lazy value keeps that released instance, so no new player
 * is made afterwards.
 */
package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.animateToAlpha
import com.ixsafen.android.sdk.capture.utils.setContentDescription
import java.io.IOException

/**
 * A view that composes a TextureView with a play/pause controls on top of it
 */
internal class ScalableVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val mediaPlayer by lazy {
        MediaPlayer().apply {
            // Until this fires, videoW and videoH stay 0 and onMeasure keeps the default size;
            // requestLayout makes the view remeasure once the real size is known.
            setOnVideoSizeChangedListener { _, videoW, videoH ->
                this@ScalableVideoPlayerView.videoW = videoW
                this@ScalableVideoPlayerView.videoH = videoH
                requestLayout()
            }
            setOnCompletionListener {
                listener?.onVideoFinished()

                // Rewinds so the next tap replays from the beginning, and fades the play button
                // back in to show the paused state.
                seekTo(0)

                findViewById<ImageButton>(R.id.play)
                    .animateToAlpha(1f)
            }
            // Once prepared, a delayed seek to 100 ms gives the view a still frame before
            // playback.
            setOnPreparedListener { setThumbnail() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            setOnErrorListener { _, what, extra ->
                Timber.e("Media player error: $what - $extra")
                listener?.onVideoError()
                true
            }
            setScreenOnWhilePlaying(true)
        }
    }

    private val videoViewTexture: TextureView

    private var videoW = 0
    private var videoH = 0
    private var listener: ScalableVideoPlayerListener? = null
    private var videoSurface: Surface? = null

    val currentTimestamp: Int
        get() = mediaPlayer.currentPosition

    val isPlaying: Boolean
        get() = mediaPlayer.isPlaying

    init {
        // With a root given, inflate attaches the layout and returns this container, so the click
        // listener covers the whole view; findViewById then picks the TextureView out of it.
        videoViewTexture = inflate(context, R.layout.ixsafen_scalable_video_view, this)
            .apply {
                // A tap pauses and shows the button if the video is playing, otherwise starts it
                // and hides the button; the listener is told after each change.
                setOnClickListener {
                    if (mediaPlayer.isPlaying) {
                        findViewById<ImageButton>(R.id.play).animateToAlpha(1f)
                        mediaPlayer.pause()
                        listener?.onVideoPaused()
                    } else {
                        findViewById<ImageButton>(R.id.play).animateToAlpha(0f)
                        mediaPlayer.start()
                        listener?.onVideoStarted()
                    }
                }
            }.findViewById(R.id.videoView)

        setVideoViewScreenReaderContent(
            contentDescription = R.string.ixsafen_video_confirmation_video_accessibility,
            hint = R.string.ixsafen_video_confirmation_button_play_and_pause_accessibility
        )
    }

    fun initPlayer(videoPath: String) {
        videoViewTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                mediaPlayer.apply {
                    // reset() returns the player to idle so setDataSource is allowed again when a
                    // surface is recreated; the old Surface is released before a new one wraps the
                    // new texture.
                    reset()
                    videoSurface?.release()
                    videoSurface = Surface(surface).also { setSurface(it) }
                    setVideoPath(videoPath)
                    try {
                        // A synchronous prepare; on success the prepared listener runs
                        // setThumbnail. An IllegalStateException is only logged.
                        prepare()
                    } catch (illegalStateException: IllegalStateException) {
                        Timber.e("Media player could not be prepared: ${illegalStateException.message}")
                    }
                }
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // do nothing
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // do nothing
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val vPadding = paddingTop + paddingBottom
        val hPadding = paddingStart + paddingEnd
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val adjustedHeightSize = heightSize - vPadding
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        // Until the video size is known, the size from super.onMeasure stands.
        if (videoH == 0 || videoW == 0) {
            return
        }

        // Portrait and square videos are fitted to the height without padding. Landscape videos
        // are fitted to the width without padding.
        val ratio = when {
            // based on height
            videoH >= videoW -> adjustedHeightSize.toFloat() / videoH
            // based on width
            else -> (widthSize - hPadding).toFloat() / videoW
        }

        val height = (videoH * ratio + vPadding).toInt()
        val width = (videoW * ratio + hPadding).toInt()

        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        val newWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        setMeasuredDimension(newWidthSpec, newHeightSpec)
        // Children are measured against the computed box instead of the incoming specs.
        measureChildren(newWidthSpec, newHeightSpec)
    }

    fun release() {
        with(mediaPlayer) {
            stop()
            // The completion listener is cleared before release. The surface and the surface
            // listener are cleared next, so a later surface callback does not use the released
            // player.
            setOnCompletionListener(null)
            release()
        }
        videoSurface?.release()
        videoSurface = null
        videoViewTexture.surfaceTextureListener = null
    }

    fun setListener(listener: ScalableVideoPlayerListener) {
        this.listener = listener
    }

    /**
     * Only the TextureView is flipped through scaleX, so the play button stays unmirrored.
     */
    fun setMirrorVideo(mirror: Boolean) {
        findViewById<TextureView>(R.id.videoView).apply {
            scaleX = when {
                mirror -> -1f
                else -> 1f
            }
        }
    }

    fun stop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        mediaPlayer.stop()
        // The button is shown at once without animation.
        findViewById<ImageButton>(R.id.play).alpha = 1f
    }

    private fun setThumbnail() {
        // The seek runs 200 ms later on the TextureView. If the player can no longer seek by then,
        // the IllegalStateException is printed and ignored.
        findViewById<TextureView>(R.id.videoView)?.postDelayed({
            try {
                mediaPlayer.seekTo(100)
            } catch (illegalStateException: IllegalStateException) {
                illegalStateException.printStackTrace()
            }
        }, THUMBNAIL_DRAW_DELAY_MS)
    }

    private fun setVideoPath(path: String) {
        try {
            // On an IOException the listener gets a video error, and the caller's prepare() then
            // throws an IllegalStateException that is logged there.
            mediaPlayer.setDataSource(path)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            listener?.onVideoError()
        }
    }

    private fun setVideoViewScreenReaderContent(
        @StringRes contentDescription: Int,
        @StringRes hint: Int
    ) {
        findViewById<TextureView>(R.id.videoView).setContentDescription(contentDescription)

        // Adds a click action labelled with the hint text, so screen readers announce that the
        // video can be played and paused.
        ViewCompat.setAccessibilityDelegate(
            findViewById<TextureView>(R.id.videoView),
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val hintText = host.context.getString(hint)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            hintText
                        )
                    )
                }
            }
        )
    }

    private companion object {
        /**
         * Delay before setThumbnail seeks.
         */
        const val THUMBNAIL_DRAW_DELAY_MS = 200L
    }
}
