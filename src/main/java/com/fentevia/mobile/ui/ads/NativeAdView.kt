package com.fentevia.mobile.ui.ads

import android.content.Context
import android.os.RemoteException
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import com.fentevia.mobile.R
import com.fentevia.mobile.data.AdsManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import timber.log.Timber

/**
 * Card showing one unified native ad; its child views are bound in onFinishInflate, so nothing
 * here may run before inflation finishes.
 */
class NativeAdView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    @BindView(R.id.ad_view)
    internal lateinit var adView: UnifiedNativeAdView
    @BindView(R.id.ad_media)
    internal lateinit var mediaView: MediaView
    @BindView(R.id.ad_headline)
    internal lateinit var headline: TextView
    @BindView(R.id.ad_body)
    internal lateinit var body: TextView
    @BindView(R.id.ad_call_to_action)
    internal lateinit var callToAction: Button

    /**
     * The ad currently shown; when a new one loads, the old one gets destroy() before being replaced.
     */
    private var nativeAd: UnifiedNativeAd? = null

    /**
     * `true` while the ad's video is playing.
     */
    private var videoPlaying: Boolean = false

    /**
     * Populates the [UnifiedNativeAdView] with data from a given [UnifiedNativeAd].
     * @param nativeAd the object containing the ad's assets
     */
    fun populateAdView(nativeAd: UnifiedNativeAd) {
        // Set the media view and hand it the ad view's delegate.
        adView.setMediaView(mediaView)

        // Set other ad assets.
        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction

        headline.text = nativeAd.headline

        // Body and call to action are optional, so hide them when missing.
        if (nativeAd.body == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the card layout does not
            // shift.
            body.visibility = View.INVISIBLE
        } else {
            body.visibility = View.VISIBLE
            body.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            callToAction.visibility = View.INVISIBLE
        } else {
            callToAction.visibility = View.VISIBLE
            callToAction.text = nativeAd.callToAction
        }

        val vidController = nativeAd.mediaContent?.videoController

        // Track whether the ad has video content that is playing.
        if (vidController != null && vidController.hasVideoContent()) {
            // The VideoController calls these callbacks on video lifecycle events.
            videoPlaying = true
            vidController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    videoPlaying = false
                }
            })
        } else {
            // Without video the media is center-cropped; the scale type is stored and also
            // forwarded if a delegate is attached.
            videoPlaying = false
            val scaleType = ImageView.ScaleType.CENTER_CROP
            mediaView.setImageScaleType(scaleType)
        }

        // Hand the native ad to the ad view's delegate.
        try {
            // Only RemoteException is caught; it is logged and the assets already set stay
            // visible.
            adView.setNativeAd(nativeAd)
        } catch (e: RemoteException) {
            Timber.e(e, "Unable to call setNativeAd on delegate")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
    }

    fun loadAd(context : Context, adsManager: AdsManager, adUnitId: String, adListener: AdListener) {
        // Don't replace the ad while its video is playing.
        if (videoPlaying) {
            // While a video plays no request is made, so adListener receives no callbacks for this
            // call.
            return
        }
        val builder = adsManager.createAdLoaderBuilder(context, adUnitId)
        builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                // Runs when a load completes, so the shown ad is swapped only after a new one
                // exists.
                nativeAd?.destroy()
                nativeAd = unifiedNativeAd
                populateAdView(unifiedNativeAd)
            }
        })
        builder
                .withAdListener(adListener)
                .build().loadAd(adsManager.getPublisherAdRequest())
    }
}
