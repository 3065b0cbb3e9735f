/*
 * Hosts the manage-subscriptions screen: it gets collaborators injected from the surrounding
 * scope, renders the ManageSubs composable in its compose view and loads a background photo sized
 * to itself. The presenter is attached when inflation finishes and dropped on detach. Each size
 * change picks a landscape or portrait photo URL, has Thumbor resize it at a set quality and loads
 * it with Picasso.
 */
package com.fentevia.mobile.ui.manageplan

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.data.PicassoException
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.paywall.R
import com.fentevia.mobile.paywall.databinding.ScreenManageSubsBinding
import com.fentevia.mobile.ui.paywall.PaywallPresenter
import com.fentevia.mobile.ui.util.ThumborUtils
import com.fentevia.ui.theme.R as ThemeR
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.pollexor.Thumbor
import javax.inject.Inject
import timber.log.Timber

class ManageSubsView(context: Context, attrs: AttributeSet) :
  FrameLayout(context, attrs) {
  @Inject
  lateinit var presenter: PaywallPresenter

  @Inject
  lateinit var analytics: Analytics

  @Inject
  lateinit var picasso: Picasso

  @Inject
  lateinit var flow: FlowPath

  @Inject
  lateinit var thumborUtils: ThumborUtils

  @Inject
  lateinit var thumbor: Thumbor

  private lateinit var binding: ScreenManageSubsBinding

  init {
    // Injection is skipped in the layout editor, so the lateinit fields stay unset there.
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.dropView(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // binding must be set here, before onSizeChanged reads binding.backgroundImage.
    binding = ScreenManageSubsBinding.bind(this)
    binding.composeView.setContent {
      ManageSubs(
          presenter = presenter,
          flow = flow,
          analytics = analytics,
      )
    }
    // takeView runs after the compose content is set, pairing with dropView in
    // onDetachedFromWindow.
    presenter.takeView(this)
  }

  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)

    // Sizes are zero before the first layout; returning avoids requesting a resize to zero pixels.
    if (width <= 0 || height <= 0 || isInEditMode) {
      return
    }

    try {
      // Square or wider views use the landscape photo: 1920x1080 and 1080x1080 take landscape, and
      // 1080x1920 takes portrait.
      val imageUrl = if (width >= height) {
        com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context.applicationContext as android.app.Application) + resources.getString(R.string.link_photo_sitting_landscape)
      } else {
        com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context.applicationContext as android.app.Application) + resources.getString(R.string.link_photo_sitting_portrait)
      }

      val builder = thumbor.buildImage(imageUrl)
      thumborUtils.applyResizeAndQuality(
          builder,
          width,
          height,
          context.resources.getInteger(ThemeR.integer.image_quality_top)
      )
      val creator: RequestCreator = picasso.load(builder.toUrl())

      creator.noFade()
      // Skips both reading and writing Picasso's memory cache, so each size change fetches the
      // image again.
      creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
      // RGB_565 uses two bytes per pixel with no alpha, half of ARGB_8888.
      creator.config(Bitmap.Config.RGB_565)
      // The tag lets Picasso pause, resume or cancel this request along with others sharing it.
      creator.tag("PaywallPresenter")
      creator.into(binding.backgroundImage, object : Callback {
        override fun onSuccess() {
          binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER
        }

        override fun onError(e: Exception) {
          Timber.e(PicassoException(imageUrl, e), "Error while displaying paywall photo.")
        }
      })
    } catch (e: OutOfMemoryError) {
      Timber.e(e, "Error loading images")
    }
  }
}
