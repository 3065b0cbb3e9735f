/*
 * Fills an empty explore-hangouts layout with a reused HangoutAroundItemView that lists hangouts
 * near the user and an underlined title taken from the account's hangout status. onFinishInflate
 * binds the layout, hands the item view its image loaders and wires its clicks. onAttachedToWindow
 * then ties the parent bottom sheet's peek height to the app bar, starts a location-based search
 * and subscribes to the manager and presenter streams. Every subscription and listener goes into
 * one CompositeDisposable that is cleared on detach, when tagged Picasso requests are also
 * cancelled.
 */
package com.fentevia.mobile.ui.hangout

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ViewEmptyExploreHangoutBinding
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutManager
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.dashboard.HangoutAroundItemView
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class EmptyExploreHangoutsView(
  context: Context,
  attrs :AttributeSet
) : FrameLayout(context, attrs) {

  @Inject
  lateinit var csAccount: CsAccount

  @Inject
  lateinit var thumbor: Thumbor

  @Inject
  lateinit var picasso: Picasso

  @Inject
  lateinit var hangoutManager: HangoutManager

  @Inject
  lateinit var analytics: Analytics

  @Inject
  lateinit var screenPresenter: HangoutsScreen.Presenter

  @Inject
  lateinit var checksPresenter: HangoutsChecksPresenter

  private val disposables = CompositeDisposable()
  private lateinit var binding: ViewEmptyExploreHangoutBinding
  private lateinit var hangoutAroundItemView: HangoutAroundItemView

  init {
    // Layout editor previews have no Mortar scope, so injection is skipped; the lateinit fields
    // then stay unset, which is why the lifecycle callbacks also return early in edit mode.
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    if (isInEditMode) return

    // The bottom sheet and app bar are found through the nearest CoordinatorLayout ancestor, not
    // inside this view.
    var parent = getParent()
    while (parent !is CoordinatorLayout) {
      parent = parent.getParent()
    }

    val sheet = parent.findViewById<View>(R.id.view_hangout_status)

    val sheetBehavior = BottomSheetBehavior.from(sheet)

    val appBar = parent.findViewById<AppBarLayout>(R.id.appbar)

    // Each layout pass of the app bar resets the peek height to its height plus 5 px, e.g. a 168
    // px app bar gives a 173 px peek.
    val layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _,
      _, _, _, _ ->
      sheetBehavior.setPeekHeight(appBar.height + 5)
    }
    appBar.addOnLayoutChangeListener(layoutChangeListener)
    // Wrapping the removal in a Disposable lets disposables.clear() on detach also unregister this
    // listener.
    disposables.add(Disposables.fromAction { appBar.removeOnLayoutChangeListener(layoutChangeListener) })

    getUserLocation()
    // Each completionRelay emission re-reads the account so the title follows the current hangout
    // status.
    val disposable = hangoutManager.completionRelay.subscribe({ bindHangoutTitle() }, throwOnThrowable())
    disposables.add(disposable)

    // binding is set in onFinishInflate, which runs before attach; the presenter state decides
    // whether the button is enabled.
    val subscribe = checksPresenter.stateObservable.subscribe({ uiModel ->
      binding.hangoutAroundView.letsHangout
          .setEnabled(uiModel!!.isHangoutButtonEnabled)
    }, throwOnThrowable())
    disposables.add(subscribe)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // clear() rather than dispose() keeps the container usable, so a later re-attach can add new
    // subscriptions.
    disposables.clear()
    // This tag matches the searchTag given to the item view, so its pending image loads stop too.
    picasso.cancelTag("Hangouts_empty_picasso_tag")
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    if (isInEditMode) return

    binding = ViewEmptyExploreHangoutBinding.bind(this)

    hangoutAroundItemView = binding.hangoutAroundView.rootView
    hangoutAroundItemView.thumbor = thumbor
    hangoutAroundItemView.picasso = picasso
    hangoutAroundItemView.searchTag = "Hangouts_empty_picasso_tag"


    hangoutAroundItemView.binding.wantToLayout.visibility = View.VISIBLE
    // Both the "want to" row and the edit control open the presenter's popup menu anchored on the
    // clicked view.
    val disabledHangoutClickListener = View.OnClickListener { v -> screenPresenter.showPopupMenu(v) }
    hangoutAroundItemView.binding.wantToLayout.setOnClickListener(disabledHangoutClickListener)
    hangoutAroundItemView.binding.hangoutHowEdit.setOnClickListener(disabledHangoutClickListener)

    val newHangoutClickListener = View.OnClickListener {
      val toast = Toast.makeText(context, "You can host a hangout or find travelers!",
          Toast.LENGTH_SHORT)
      toast.show()
    }

    // In this layout the button only shows a toast and starts no hangout.
    hangoutAroundItemView.binding.letsHangout.setOnClickListener(newHangoutClickListener)

    binding.hangoutAroundView.letsHangout.setText(R.string.explore_hangout_empty_button_title)
    bindHangoutTitle()

  }

  @SuppressLint("CheckResult")
  private fun getUserLocation() {
    // Without coarse location permission no search runs, and the hint and list keep their layout
    // defaults.
    if (!PlatformUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) return

    // The search is wrapped by onSearchStarted and onSearchFinished on the manager; its disposable
    // is added to disposables so detaching cancels it.
    hangoutManager.requestLocation()
        .flatMapObservable { location ->
          hangoutManager.api.searchHangout(location.latitude, location.longitude, null)
              .doOnSubscribe { hangoutManager.onSearchStarted() }
              .observeOn(AndroidSchedulers.mainThread())
              .doAfterTerminate { hangoutManager.onSearchFinished() }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ results ->
          val hangoutList = results.items
          // The hint is only shown when no hangouts are around
          binding.hangoutAroundHint.setVisibility(if (hangoutList.isEmpty()) View.VISIBLE else View.GONE)
          hangoutAroundItemView.bindToSearchResults(hangoutList)
        }, { e ->
          val errorMessageResId = e.logAndGetErrorMessageRes("Search Hangouts",
              R.string.explore_hangout_error_loading, false,
              "Error searching hangouts")
          // A result of -1 means there is no message to show, so only other resource ids produce a
          // snackbar.
          if (errorMessageResId != -1) {
            AlertNotifier.createSnackbar(this, errorMessageResId)
          }
        }
        ).let { disposables.add(it) }
  }

  fun bindHangoutTitle() {
    val user = csAccount.user
    // The default string is used when the user, their hangout status or its title is null.
    val hangoutTitle = if (user != null && user.hangoutStatus != null && user.hangoutStatus!!.title != null)
      user.hangoutStatus!!.title
    else
      resources.getString(R.string.explore_hangout_empty_default_action)

    val content = SpannableString(hangoutTitle!!)
    // The underline covers the whole title, e.g. a 12-character title gets a span from 0 to 12.
    content.setSpan(UnderlineSpan(), 0, hangoutTitle.length, 0)

    binding.hangoutAroundView.hangoutHow.setText(content)

  }

  companion object
}
