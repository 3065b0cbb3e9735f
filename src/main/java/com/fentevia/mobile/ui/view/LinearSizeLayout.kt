package com.fentevia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A [LinearLayout] that reports its new width to [sizeChangedListener] whenever the width changes to a positive value.
 */
class LinearSizeLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

  var sizeChangedListener: ((w: Int) -> Unit)? = null

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // A zero width is never reported, so listeners only ever receive a positive width.
    if (w > 0) {
      sizeChangedListener?.invoke(w)
    }
  }
}
