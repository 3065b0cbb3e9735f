/*
 * A horizontal slider with a row of labels under it, one label per allowed distance. Each slider
 * step is an index into the distances array, and each entry of that array maps back to a Radius.
 * setDistances must run before setRadius or any slider move, because it fills the array and the
 * label children that highlightItem and the change listener index into. onFinishInflate binds the
 * layout and hooks up the slider. From then on, each move recolors the chosen label and reports
 * the matching Radius to the listener.
 */
package com.fentevia.mobile.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fentevia.api.cs.model.Radius
import com.fentevia.mobile.databinding.ViewSelectDistanceBinding
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.UnitLocale
import com.facebook.login.R

class SelectDistanceView(context: Context?, attrs: AttributeSet?) :
  LinearLayout(context, attrs) {

  interface OnDistanceChangeListener {
    fun onDistanceChanged(radius: Radius)
  }

  private lateinit var binding: ViewSelectDistanceBinding

  /**
   * Index of the label that is currently accent-colored; it starts at 0, so the first highlight
   * resets child 0.
   */
  private var selectedIndex = 0

  var listener: OnDistanceChangeListener? = null

  private var distances: IntArray = intArrayOf()

  /**
   * The slider range is 0 to size-1, so each whole step is an index into distances; for example,
   * [5, 10, 25] gives steps 0, 1 and 2.
   */
  fun setDistances(distances: IntArray) {
    this.distances = distances

    binding.slider.apply {
      valueFrom = 0f
      valueTo = (distances.size - 1).toFloat()
    }

    binding.container.removeAllViews()
    // A zero width with a weight of 1 splits the row evenly, so each label sits under its slider
    // step.
    val labelLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
      weight = 1f
    }
    for (distance in distances) {
      TextView(context).apply {
        layoutParams = labelLayoutParams
        gravity = Gravity.CENTER_HORIZONTAL
        // Under an imperial locale the value is multiplied by 1000 before
        // UnitLocale.convertDistance and the result is truncated to an int; otherwise the raw
        // value is shown with the kilometer string.
        text = if (UnitLocale.forCurrentLocale() == UnitLocale.IMPERIAL) {
          resources.getString(com.fentevia.mobile.R.string.search_filter_distance_imperial,
              UnitLocale.convertDistance(1000 * distance).toInt())
        } else {
          resources.getString(com.fentevia.mobile.R.string.search_filer_distance_kilometer, distance)
        }
        setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary))
        binding.container.addView(this)
      }
    }
  }

  /**
   * Puts the primary text color back on the previously selected label and gives the new one the
   * accent color; position must be a valid child index.
   */
  private fun highlightItem(position: Int) {
    val labelViewSelected = binding.container.getChildAt(selectedIndex) as TextView
    val labelView = binding.container.getChildAt(position) as TextView
    labelViewSelected.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary))
    labelView.setTextColor(PlatformUtils.getThemeColor(context, R.attr.colorAccent))
    selectedIndex = position
  }

  fun setRadius(radius: Radius) {
    // binarySearch assumes distances is sorted in ascending order.
    val index = distances.binarySearch(radius.intValue)
    binding.slider.value = index.toFloat()
    highlightItem(index)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = ViewSelectDistanceBinding.bind(this)
    binding.slider.addOnChangeListener { _, value, _ ->
      // A move of the slider picks the distance at that step and reports it to the listener.
      val position = value.toInt()
      highlightItem(position)
      // Maps the distance back to the first Radius whose intValue equals it; first throws if no
      // Radius matches.
      listener?.onDistanceChanged(Radius.values().first { it.intValue == distances[position] })
    }
  }
}
