/*
 * A view that offers to skip sharing a visit or to share it through a short link. Mortar injects
 * it in init, so onFinishInflate can already read data when it fills in the text and wires both
 * buttons. Sharing starts a chooser with request code 50912. While the view is attached, it
 * listens for results carrying that code and goes back with an INSERT VisitsChange. Skip sends the
 * same change back directly.
 */
package com.fentevia.mobile.ui.publictrips.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.databinding.ScreenShareVisitBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.DeepLinks
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.ui.publictrips.MyVisitsPresenter
import com.fentevia.mobile.ui.util.ThumborUtils
import com.fentevia.mobile.util.throwOnThrowable

import com.google.firebase.dynamiclinks.DynamicLink
import com.squareup.pollexor.Thumbor

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.EmptyDisposable

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ShareVisitView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet,
                                               defStyleAttr: Int = 0) : FrameLayout(context, attrs,
    defStyleAttr) {

  /**
   * Views are looked up in a fixed order, and missingId moves forward only after each lookup
   * succeeds. The exception therefore names the first id that was not found; if skip_button is
   * found but trip_details is absent, trip_details is reported.
   */
  private val binding: ScreenShareVisitBinding by lazy {
    var missingId = R.id.skip_button
    val skipButton = ViewBindings.findChildViewById<Button>(this, R.id.skip_button)
    if (skipButton != null) {
      missingId = R.id.trip_details
      val tripDetails = ViewBindings.findChildViewById<TextView>(this, R.id.trip_details)
      if (tripDetails != null) {
        missingId = R.id.visit_button
        val visitButton = ViewBindings.findChildViewById<Button>(this, R.id.visit_button)
        if (visitButton != null) {
          return@lazy ScreenShareVisitBinding(skipButton, tripDetails, visitButton)
        }
      }
    }
    throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(missingId))
  }

  /**
   * The callback is held in a field so the same instance can be unregistered in
   * onDetachedFromWindow.
   */
  private val activityStoppedCallback = object : ActivityOwner.DefaultActivityLifecycleCallbacks() {
    override fun onStop() {
      activityWasStopped = true
    }
  }

  @Inject lateinit var flow: FlowPath
  @Inject lateinit var deeplinks: DeepLinks
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var csAccount: CsAccount
  @Inject lateinit var thumbor: Thumbor
  @Inject lateinit var thumborUtils: ThumborUtils
  @Inject lateinit var activityOwner: ActivityOwner
  @Inject lateinit var mainPresenter: MainActivityBlueprint.Presenter

  /**
   * Assigned by injection, not through the constructor, so reading it before Mortar.inject runs
   * throws.
   */
  lateinit var data: ShareVisitScreen.Data

  // Set once the host activity has been stopped; checked together with the activity result below.
  private var activityWasStopped = false
  /**
   * Starts as an empty disposable, so dispose() in onDetachedFromWindow has an object to call even
   * if no subscription was made.
   */
  private var subscription: Disposable = EmptyDisposable.INSTANCE

  init {
    // In edit mode nothing is injected, so every later hook also returns early before touching an
    // injected field.
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    if (isInEditMode) return

    activityOwner.registerLifecycleCallbacks(activityStoppedCallback)
    // Only results carrying the request code used in shareVisit pass the filter. Results for other
    // requests on the shared subject are ignored.
    val activityResultObservable: Observable<BaseActivityPresenter.OnActivityResultEvent> =
        mainPresenter.activityResultSubject.filter { activityResult ->
          activityResult.requestCode == 50912
        }

    subscription = activityResultObservable.subscribe({ activityResult ->
      if (activityResult.resultCode == Activity.RESULT_OK || activityWasStopped) {
        flow.goBackWithResult(
            MyVisitsPresenter.VisitsChange(data.visit,
                MyVisitsPresenter.VisitsChange.ChangeType.INSERT))
      }
    }, throwOnThrowable())
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (isInEditMode) return
    activityOwner.unregisterLifecycleCallbacks(activityStoppedCallback)
    // Disposing ends the result listener while the view is detached, and the callback was
    // unregistered just before.
    subscription.dispose()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) {
      return
    }
    // The string is given the visit's location description and a date range built from the start
    // and end date strings.
    binding.messageText.text = context.getString(R.string.share_public_trip_details,
        data.visit.location.description,
        CsDateUtils.formatDateRangeFromStrings(context, data.visit.startDate,
            data.visit.endDate))

    // The primary button is the skip action. It logs public_trip_skip and returns the same INSERT
    // change as a completed share.
    binding.primaryButton.setOnClickListener {
      analytics.logSimpleEvent("public_trip_skip")
      flow.goBackWithResult(MyVisitsPresenter.VisitsChange(data.visit,
          MyVisitsPresenter.VisitsChange.ChangeType.INSERT))
    }
    binding.secondaryButton.setOnClickListener { button -> shareVisit(button) }
  }

  /**
   * Builds a short dynamic link to the visit, with the account's avatar as preview image, and
   * offers it to the share sheet. The button stays disabled until the link has been handled.
   */
  private fun shareVisit(button: View) {
    analytics.logSimpleEvent("public_trip_social_share")
    // Disabling the button blocks repeated taps until the link listener runs and enables it again.
    button.isEnabled = false
    // The avatar URL is routed through Thumbor. With no avatar, photoUrl is null and the image
    // falls back to the remote-config photo variant.
    val photoUrl: String? = csAccount.avatarUrl?.let { thumborUtils.buildThumborUrl(thumbor, it) }
    val fromFirstName: String? = csAccount.user?.firstName
    val visitUri = Uri.Builder().scheme("https").authority(deeplinks.host).appendPath("visits")
        .appendPath(data.visit.id)
    val imageUri = Uri.parse(photoUrl ?: deeplinks.remoteConfigManager.getInviteSocialPhotoVariant())
    // Without a first name, the title is the app name and no description is set on the preview.
    val title = if (fromFirstName == null) context.getString(R.string.app_name)
        else context.getString(R.string.visit_share_title, fromFirstName)
    val builder = deeplinks.buildDynamicLink(visitUri.build(), "public_trip_social_share", null)
    val metaTagBuilder = DynamicLink.SocialMetaTagParameters.Builder()
    metaTagBuilder.setTitle(title)
    if (fromFirstName != null) metaTagBuilder.setDescription(context.getString(R.string.visit_share_message, fromFirstName))
    metaTagBuilder.setImageUrl(imageUri)
    builder.setSocialMetaTagParameters(metaTagBuilder.build())
    // Once the link is ready, the listener enables the button again and shares the link's text as
    // text/plain.
    val listener = Consumer<Any?> { link ->
      button.isEnabled = true
      val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
          .putExtra(Intent.EXTRA_TEXT, link.toString())
      // If the owner has no activity, the safe call skips startActivityForResult, so no chooser
      // opens. The button is already enabled again.
      activityOwner.activity?.startActivityForResult(Intent.createChooser(intent, title), 50912)
    }
    deeplinks.createShortLink(builder, listener,
        visitUri.appendQueryParameter("utm_source", "fentevia-android")
            .appendQueryParameter("utm_medium", "android-app")
            .appendQueryParameter("utm_campaign", "public_trip_social_share").build())
  }
}
