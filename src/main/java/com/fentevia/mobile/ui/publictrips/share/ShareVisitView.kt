package com.fentevia.mobile.ui.publictrips.share

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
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

import com.squareup.pollexor.Thumbor

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ShareVisitView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet,
                                               defStyleAttr: Int = 0) : FrameLayout(context, attrs,
    defStyleAttr) {

  /**
   * Lazy because the children exist only after inflation. missingId tracks the first lookup that
   * failed, so the exception names that view's ID.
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

  lateinit var data: ShareVisitScreen.Data

  // Set once the host activity has been stopped; checked together with the activity result below.
  private var activityWasStopped = false
  /**
   * Starts as an empty disposable, so dispose() in onDetachedFromWindow has a value even when
   * nothing was subscribed.
   */
  private var subscription: Disposable = EmptyDisposable.INSTANCE

  init {
    // In layout preview nothing is injected, so the lateinit fields stay unset and the lifecycle
    // methods return early.
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    if (isInEditMode) return

    // Registered on attach and unregistered on detach. Keep the pair balanced so the callback is
    // never left behind.
    activityOwner.registerLifecycleCallbacks(activityStoppedCallback)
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
    activityOwner.unregisterLifecycleCallbacks(activityStoppedCallback)
    subscription.dispose()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) {
      return
    }
    // Reads the injected data, so injection must have run before inflation finishes. Otherwise the
    // lateinit access throws.
    binding.messageText.text = context.getString(R.string.share_public_trip_details,
        data.visit.location.description,
        CsDateUtils.formatDateRangeFromStrings(context, data.visit.startDate,
            data.visit.endDate))

    binding.primaryButton.setOnClickListener(PopupButtonListener(this, 0))
    binding.secondaryButton.setOnClickListener(PopupButtonListener(this, 1))
  }
}
