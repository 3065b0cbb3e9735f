/*
 * Shows either an event photo or, when there is no usable photo, a DateView calendar tile for the
 * event's start date, both in the same frame. Each call to bind picks one of the two children and
 * hides the other.
 */
package com.fentevia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fentevia.mobile.data.CsDateUtils
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import java.util.Locale

class EventPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(
  context,
  attrs,
  0
) {
  private val dateView: DateView
  private val photoView: PicassoImageView

  init {
    dateView = DateView(context, attrs)
    photoView = PicassoImageView(context, attrs)
    addView(dateView)
    addView(photoView)
  }

  /**
   * Shows the event photo, or a calendar tile for the start date when there is no usable photo URL.
   */
  fun bind(
    thumbor: Thumbor,
    downsampledPicasso: Picasso,
    photoUrl: String?,
    picassoTag: String,
    eventStartDate: String
  ) {
    // The "/assets/" check ignores case, so any such URL falls back to the date tile just as a
    // null or empty one does.
    if (photoUrl == null || photoUrl.isEmpty() || photoUrl.contains("/assets/", true)) {
      dateView.visibility = View.VISIBLE
      photoView.visibility = View.GONE
      // Only the first 19 characters are parsed, and substring throws if eventStartDate is shorter
      // than that.
      val date = CsDateUtils.parseTime(eventStartDate.substring(0, 19))
      val month = date.format("%b")
      val day = date.format("%d")
      // The month is upper-cased with the device's default locale before it is handed to the tile.
      dateView.month = month.uppercase(Locale.getDefault())
      dateView.postInvalidate()
      dateView.day = day
      dateView.postInvalidate()
    } else {
      dateView.visibility = View.GONE
      photoView.visibility = View.VISIBLE
      photoView.setThumborSource(downsampledPicasso, thumbor, photoUrl, picassoTag)
    }
  }

  fun setDateSize(size: DateView.Size) {
    dateView.applySize(size)
  }
}
