/*
 * Binds ShareVisitView's trip details text and wires its skip and share buttons. Skip logs an
 * event and closes the view. Share disables its button, builds an optional avatar image URL
 * through Thumbor, chooses the title, description and image for the social preview, and asks
 * DeepLinks for a short dynamic link to the visit. The ShareLinkListener turns the button back on
 * once that link has been handled.
 */
package com.fentevia.mobile.ui.publictrips.share

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.fentevia.api.cs.model.User
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CsAccount
import com.fentevia.mobile.data.DeepLinks
import com.fentevia.mobile.ui.util.ThumborUtils
import com.fentevia.mobile.util.PlatformUtils
import com.google.firebase.dynamiclinks.DynamicLink
import com.squareup.pollexor.Thumbor
import com.squareup.pollexor.ThumborUrlBuilder

import app.share.link.callback.ShareLinkListener

import java.nio.charset.Charset

class ShareVisitView_ViewBinding : Unbinder {
    @UiThread
    constructor(target: ShareVisitView, view: View) {
        target.details = Utils.castView(Utils.findRequiredView(view, R.id.trip_details, "field 'details'"), R.id.trip_details, "field 'details'", TextView::class.java)
        // Skip only tracks the event and closes; no link is built.
        val view2: View = Utils.findRequiredView(view, R.id.skip_button, "method 'onSkipClicked'")
        view2.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(p0: View) {
                var analytics: Analytics = target.analytics
                analytics.trackEvent("public_trip_skip")
                target.close()
            }
        })
        val view3: View = Utils.findRequiredView(view, R.id.visit_button, "method 'onShareClicked'")
        view3.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(p0: View) {
                var analytics: Analytics = target.analytics
                analytics.trackEvent("public_trip_social_share")
                // Disabled so repeated taps cannot start several link requests; only the listener
                // below enables it again.
                p0.isEnabled = false
                var thumborUtils: ThumborUtils = target.thumborUtils
                var thumbor: Thumbor = target.thumbor
                var csAccount: CsAccount = target.csAccount
                var data: String? = csAccount.avatarUrl
                // Width and quality come from resources, so the avatar size follows the dimen and
                // integer values for the current configuration.
                var imageWidth: Int = thumborUtils.context.getResources().getDimensionPixelSize(R.dimen.dynamic_link_image_width)
                var imageQuality: Int = thumborUtils.context.getResources().getInteger(R.integer.image_quality_medium)
                var figurePhotoUrl: String?
                if ((data != null)) {
                    // Runs only with an avatar URL: the Thumbor builder is sized and set to JPEG,
                    // then the string from f() is parsed and passed through resolveImageUri.
                    var urlBuilder: ThumborUrlBuilder = thumbor.buildImage(data)
                    thumborUtils.applyImageOptions(urlBuilder, imageWidth, 0, imageQuality, ThumborUrlBuilder.ImageFormat.JPEG)
                    figurePhotoUrl = thumborUtils.resolveImageUri(Uri.parse(urlBuilder.f())).toString()
                } else {
                    figurePhotoUrl = null
                }
                var context: Context = target.context
                var deeplinks: DeepLinks = target.deeplinks
                var shareData: ShareVisitScreen.Data = target.data
                var id: String = shareData.visit.getId()
                var fromFirstName: String? = null
                // The first name stays null when the account has no user, which changes the title
                // and drops the description below.
                var access__17: User? = target.csAccount.user
                if ((access__17 != null)) {
                    fromFirstName = access__17.getFirstName()
                }
                var charset: Charset = PlatformUtils.CHARSET
                // Re-enables the share button once the link has been handled
                var listener = ShareLinkListener(context) { p0.isEnabled = true }
                var uri: Uri = deeplinks.visitUriBuilder(id).build()
                // Falls back to the share config's default image when there is no avatar.
                var imageUri: Uri = Uri.parse(if (figurePhotoUrl == null) deeplinks.shareConfig.getDefaultImageUrl() else figurePhotoUrl)
                // For example, with no user the title is the app name; with a user it is
                // visit_share_title formatted with the first name.
                var title: String = if (fromFirstName == null) deeplinks.context.getString(R.string.app_name) else deeplinks.context.getString(R.string.visit_share_title, fromFirstName)
                // Source, medium and campaign here match the utm parameters on the URI passed to
                // createShortLink below.
                var builder: DynamicLink.Builder = deeplinks.createDynamicLinkBuilder(uri, "fentevia-android", "android-app", "public_trip_social_share", null)
                var metaTagBuilder = DynamicLink.SocialMetaTagParameters.Builder()
                metaTagBuilder.setTitle(title)
                // The description is set only when a first name is known.
                if (fromFirstName != null) {
                    metaTagBuilder.setDescription(deeplinks.context.getString(R.string.visit_share_message, fromFirstName))
                }
                metaTagBuilder.setImageUrl(imageUri)
                var parameters: DynamicLink.SocialMetaTagParameters = metaTagBuilder.build()
                builder.setSocialMetaTagParameters(parameters)
                // The third argument is the visit URI again, this time carrying utm_source,
                // utm_medium and utm_campaign as query parameters.
                deeplinks.createShortLink(builder, listener, deeplinks.visitUriBuilder(id).appendQueryParameter("utm_source", "fentevia-android").appendQueryParameter("utm_medium", "android-app").appendQueryParameter("utm_campaign", "public_trip_social_share").build())
            }
        })
    }

  override fun unbind() {
  }
}
