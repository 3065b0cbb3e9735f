/*
 * A paywall screen view that hosts the Compose Paywall content and registers with its presenter
 * once inflated, then loads a background photo each time its size changes. Dependencies come from
 * the Mortar scope at construction. onFinishInflate must run before onSizeChanged, because it sets
 * the binding that the image load writes into. The photo URL joins an endpoint with an
 * orientation-specific path and is resized through Thumbor to the view's width and height.
 */
package com.fentevia.mobile.ui.paywall

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.data.PicassoException
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.paywall.R
import com.fentevia.mobile.paywall.databinding.ScreenPaywallBinding
import com.fentevia.mobile.ui.util.ThumborUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import javax.inject.Inject
import timber.log.Timber

class PaywallView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    @Inject
    lateinit var presenter: PaywallPresenter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var thumborUtils: ThumborUtils

    @Inject
    lateinit var thumbor: Thumbor

    private lateinit var binding: ScreenPaywallBinding

    init {
        // Injects the fields above from the Mortar scope of the context
        if (!isInEditMode) Mortar.inject(context, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the takeView registration made in onFinishInflate.
        presenter.dropView(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit binding is set here, before onSizeChanged reads binding.backgroundImage.
        binding = ScreenPaywallBinding.bind(this)
        binding.composeView.setContent {
            Paywall(presenter, analytics)
        }
        presenter.takeView(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips zero-sized layouts, which give Thumbor no resize target, and the layout editor,
        // where the injected fields are never set.
        if (w > 0 && h > 0 && !isInEditMode) {
            try {
                // A square view counts as landscape, so 1080x1080 picks the landscape photo.
                val link: String = if (w >= h) {
                    com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context.applicationContext as android.app.Application) + resources.getString(R.string.link_photo_sitting_landscape)
                } else {
                    com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context.applicationContext as android.app.Application) + resources.getString(R.string.link_photo_sitting_portrait)
                }
                val builder = thumbor.buildImage(link)
                thumborUtils.applyResizeAndQuality(
                    builder,
                    w,
                    h,
                    context.resources.getInteger(com.fentevia.ui.theme.R.integer.image_quality_top)
                )
                val picassoCreator = picasso.load(builder.toUrl())
                picassoCreator.noFade()
                // Skips the memory-cache lookup, so every size change fetches the image again.
                picassoCreator.memoryPolicy(MemoryPolicy.NO_CACHE)
                // RGB_565 uses two bytes per pixel instead of four, which halves the memory for a
                // screen-sized bitmap.
                picassoCreator.config(Bitmap.Config.RGB_565)
                picassoCreator.tag("PaywallPresenter")
                picassoCreator.into(
                    binding.backgroundImage,
                    object : Callback {
                        override fun onSuccess() {
                            // CENTER is applied only after a successful load, so the layout's own
                            // scale type holds until then.
                            binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER
                        }

                        override fun onError(e: Exception) {
                            Timber.e(PicassoException(link, e), "Error while displaying paywall photo.")
                        }
                    }
                )
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError thrown while starting the load is logged instead of crashing
                // the view.
                Timber.e(e, "Error loading images")
            }
        }
    }
}
