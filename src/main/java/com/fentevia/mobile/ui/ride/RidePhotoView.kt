/*
 * Shows a rider's photo, public name, info and prompt text, sends each tap to the presenter as a
 * UiEvent, and draws the UiModels the presenter emits. Dependencies are injected in init, and
 * onFinishInflate then tints views, wires the click listeners and attaches the presenter. The view
 * subscribes to presenter.uiModels on each window attach and clears that subscription on detach.
 * render compares each model with the last one it drew, which is kept in uiModel. The first model
 * fills every field at once, and later models update only what changed, fading text that changes.
 */
package com.fentevia.mobile.ui.ride

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.fentevia.mobile.R
import com.fentevia.mobile.android.R as AndroidR
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ride.RidePhotoPresenter.UiEvent
import com.fentevia.mobile.ui.ride.RidePhotoPresenter.UiModel
import com.fentevia.mobile.ui.util.ThumborUtils
import com.fentevia.mobile.ui.view.CircleImageView
import com.fentevia.mobile.ui.view.CircleImageView.CircleCrop
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.defaultErrorHandler
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.jvm.JvmOverloads

import timber.log.Timber

class RidePhotoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
  @Inject lateinit var picasso: Picasso
  @Inject lateinit var thumbor: Thumbor
  @Inject lateinit var thumborUtils: ThumborUtils
  @Inject lateinit var presenter: RidePhotoPresenter
  @Inject lateinit var mainPresenter: RideActivityBlueprint.Presenter
  /**
   * The last model passed to render, or null before the first render; render uses null to fill
   * every field directly without animation.
   */
  private var uiModel: RidePhotoPresenter.UiModel? = null

  /**
   * Holds the uiModels subscription, which is added in onAttachedToWindow and cleared in
   * onDetachedFromWindow.
   */
  private val disposables = CompositeDisposable()

  init {
    // In edit mode (layout preview) injection is skipped, and every lifecycle method below returns
    // early in that mode too, so the lateinit fields are never read there.
    if (!isInEditMode) {
      Mortar.inject(context, this)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    if (isInEditMode) return

    PlatformUtils.tintImageView(context, findViewById<ImageView>(R.id.ride_photo_bg_bottom), AndroidR.color.cs_fue_blue)
    PlatformUtils.tintImageView(context, findViewById<CircleImageView>(R.id.ride_photo_avatar), AndroidR.color.cs_warm_grey)
    PlatformUtils.tintImageView(context, findViewById<FloatingActionButton>(R.id.ride_photo_edit), AndroidR.color.cs_warm_grey)

    findViewById<Button>(R.id.ride_photo_button).setOnClickListener {
      presenter.onUiEvent(UiEvent.OnUploadClicked)
    }

    findViewById<CircleImageView>(R.id.ride_photo_avatar).setOnClickListener {
      presenter.onUiEvent(UiEvent.OnAvatarClicked)
    }

    findViewById<FloatingActionButton>(R.id.ride_photo_edit).setOnClickListener {
      presenter.onUiEvent(UiEvent.OnEditClicked)
    }

    findViewById<TextView>(R.id.ride_photo_skip).setOnClickListener {
      presenter.onUiEvent(UiEvent.OnSkipClicked)
    }

    // Attach runs after all listeners are wired, so any event the presenter triggers in response
    // finds them in place.
    presenter.attach(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) return

    // Each emitted model goes to render on this view, and errors go to defaultErrorHandler;
    // because this runs on every attach, a re-attached view subscribes again.
    disposables.add(presenter.uiModels
      .subscribe(Consumer { render(this, it) },
        Consumer(defaultErrorHandler())))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (isInEditMode) return
    Timber.d("Clearing subscriptions")
    disposables.a()
    presenter.detach(this)
  }

  companion object {
    /**
     * Does nothing when the texts are equal. Otherwise alpha fades 1 to 0 over 150 ms, the text is
     * swapped, then alpha fades 0 to 1 over another 150 ms, for 300 ms in total.
     */
    private fun setTextWithFade(view: TextView, oldText: String, newText: String) {
      if (oldText != newText) {
        val animatorSet = AnimatorSet()
        val firstAnimator: Animator = createAlphaAnimator(view, 1f, 0f)
        firstAnimator.addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            // The text is swapped only when the view is fully transparent, so the old text is
            // never replaced while visible.
            view.text = newText
          }
        })
        val secondAnimator: Animator = createAlphaAnimator(view, 0f, 1f)
        animatorSet.playSequentially(firstAnimator, secondAnimator)
        animatorSet.start()
      }
    }

    /**
     * Drives v.alpha from start to end over 150 ms with accelerate-decelerate easing; callers may
     * change the duration before start, as render does with 300 ms.
     */
    private fun createAlphaAnimator(v: View, start: Float, end: Float): Animator {
      val animator: ValueAnimator = ValueAnimator.ofFloat(start, end)
      animator.interpolator = AccelerateDecelerateInterpolator()
      animator.duration = 150
      animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
        v.alpha = animation.animatedValue as Float
      })
      return animator
    }

    /**
     * Each call compares n with view.uiModel and then stores n there, so the next call compares
     * against this one.
     */
    fun render(view: RidePhotoView, n: UiModel) {
      Timber.d("UiModel: $n")
      val previous = view.uiModel
      val photo = n.photo

      // Avatar URL
      if (photo != null && photo != previous?.photo && photo != Uri.EMPTY) {
        var url: String = photo.toString()
        // Local URIs are loaded as they are. Remote ones are rewritten to a Thumbor URL that
        // resizes to a ride_avatar_size square at the medium image quality.
        if (!PlatformUtils.isLocalUri(photo)) {
          val thumborSize = view.resources.getDimensionPixelSize(AndroidR.dimen.ride_avatar_size)
          val thumborQuality =
            view.resources.getInteger(AndroidR.integer.image_quality_medium)
          url = view.thumborUtils
            .buildResize(view.thumbor.buildImage(
              photo.toString()), thumborSize, thumborSize, thumborQuality)
            .toUrl()
        }
        // Picasso also resizes to the same ride_avatar_size square, decodes as RGB_565, applies
        // CircleCrop and loads straight into the avatar view.
        view.picasso.load(url)
          .apply {
            val resources = view.context.resources
            resize(
              resources.getDimensionPixelSize(AndroidR.dimen.ride_avatar_size),
              resources.getDimensionPixelSize(AndroidR.dimen.ride_avatar_size))
            b()
            config(Bitmap.Config.RGB_565)
            transform(CircleCrop(view.findViewById<CircleImageView>(R.id.ride_photo_avatar)))
            into(view.findViewById<CircleImageView>(R.id.ride_photo_avatar), null)
          }
      }

      // Error messages
      if (n.errorMessage.isNotEmpty()) {
        Toast.makeText(view.context, n.errorMessage, Toast.LENGTH_SHORT).show()
        view.presenter.onUiEvent(UiEvent.OnErrorMessageDisplayed)
      }

      // No previous UI, immediately display everything
      if (previous == null) {
        view.findViewById<TextView>(R.id.ride_photo_name).text = n.publicName
        view.findViewById<TextView>(R.id.ride_photo_info).text = n.publicInfo
        view.findViewById<TextView>(R.id.ride_photo_text).text = n.text
        view.findViewById<Button>(R.id.ride_photo_button).text = n.buttonText
        // INVISIBLE, rather than GONE, keeps the skip label's layout space while it is hidden.
        view.findViewById<TextView>(R.id.ride_photo_skip).visibility = if (n.isEditable) View.INVISIBLE else View.VISIBLE
        if (n.isEditable) {
          view.findViewById<FloatingActionButton>(R.id.ride_photo_edit).a(null, true)
        } else {
          view.findViewById<FloatingActionButton>(R.id.ride_photo_edit).b(null, true)
        }
      } else {
        // If user's public name has changed, display it
        if (previous.publicName != n.publicName) {
          // The name and info change without animation, unlike the text and button below.
          view.findViewById<TextView>(R.id.ride_photo_name).text = n.publicName
        }
        // If user's public info has changed, display it
        if (previous.publicInfo != n.publicInfo) {
          view.findViewById<TextView>(R.id.ride_photo_info).text = n.publicInfo
        }
        // If text has changed, then there is a new state and we should animate
        setTextWithFade(view.findViewById<TextView>(R.id.ride_photo_text), previous.text, n.text)
        // If button text has changed, then there is a new state and we should animate
        setTextWithFade(view.findViewById<Button>(R.id.ride_photo_button), previous.buttonText, n.buttonText)
        // Runs on any change of isEditable, in either direction. The skip label fades over 300 ms,
        // twice the text fade; when hidden it becomes INVISIBLE at the end so it keeps its layout space.
        if (previous.isEditable != n.isEditable) {
          if (n.isEditable) {
            // Show edit, hide skip
            view.findViewById<FloatingActionButton>(R.id.ride_photo_edit).a(null, true)
            val animator = createAlphaAnimator(view.findViewById<TextView>(R.id.ride_photo_skip), 1f, 0f)
            animator.duration = 300
            animator.addListener(object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator?) {
                view.findViewById<TextView>(R.id.ride_photo_skip).visibility = View.INVISIBLE
              }
            })
            animator.start()
          } else {
            // Hide edit, show skip
            view.findViewById<FloatingActionButton>(R.id.ride_photo_edit).b(null, true)
            // The label must be VISIBLE before its alpha rises from 0, because the earlier
            // fade-out left it INVISIBLE.
            view.findViewById<TextView>(R.id.ride_photo_skip).visibility = View.VISIBLE
            val animator = createAlphaAnimator(view.findViewById<TextView>(R.id.ride_photo_skip), 0f, 1f)
            animator.duration = 300
            animator.start()
          }
        }
      }
      // Stored before the enabled flags are set; those flags are applied on every render,
      // regardless of the previous model.
      view.uiModel = n
      // While inProgress is true, both the edit button and the upload button ignore taps.
      view.findViewById<FloatingActionButton>(R.id.ride_photo_edit).isEnabled = !n.inProgress
      view.findViewById<Button>(R.id.ride_photo_button).isEnabled = !n.inProgress
    }
  }
}
