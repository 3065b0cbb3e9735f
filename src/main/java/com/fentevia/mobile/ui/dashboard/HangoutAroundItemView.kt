/*
 * Dashboard row that summarizes nearby hangout search results as a pluralized people count and a
 * row of avatars fitted to the available width. bindToSearchResults sets the text, clears the
 * avatars and resets lastWidth, then installs a size listener that posts BindSearchRunnable
 * whenever the width changes. lastWidth is shared with AroundSizeListener, so both paths skip
 * widths already handled.
 */
package com.fentevia.mobile.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fentevia.api.cs.model.hangout.SearchHangout
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ItemDashboardHangoutAroundBinding
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

class HangoutAroundItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var searchTag: String
    lateinit var binding: ItemDashboardHangoutAroundBinding
    lateinit var picasso: Picasso
    lateinit var thumbor: Thumbor

    /**
     * Dimensions rounded down to whole pixels; createCountView uses them for the tile size and its
     * margins.
     */
    private val avatarSize = context.resources.getDimension(R.dimen.avatar_size_64).toInt()
    private val gapSize = context.resources.getDimension(R.dimen.widget_gap_micro).toInt()

    internal var lastWidth = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) return

        binding = ItemDashboardHangoutAroundBinding.bind(this)
    }

    fun bindToSearchResults(searchResults: List<SearchHangout>) {
        val userCount = searchResults.size
        // For 3 results, the plural form is chosen for quantity 3 and 3 is also its format
        // argument; with no results the text is hidden.
        if (userCount > 0) {
            val people = resources.getQuantityString(
                R.plurals.explore_hangout_hangout_people,
                userCount,
                userCount
            )
            val message = context.getString(R.string.explore_hangout_people_available, people)
            binding.hangoutAroundText.text = message
            binding.hangoutAroundText.isVisible = true
        } else {
            binding.hangoutAroundText.isGone = true
        }

        binding.avatars.removeAllViews()

        // Reset so the first width reported for new results triggers a rebuild, even if it equals
        // the old width.
        lastWidth = 0

        // Rebuilds the avatars whenever the available width changes
        binding.avatars.sizeChangedListener = {
            if (it != lastWidth) {
                lastWidth = it
                binding.avatars.post(
                    BindSearchRunnable(this@HangoutAroundItemView, lastWidth, searchResults)
                )
            }
        }

        // An already laid-out container may report no further size change, so the listener is
        // called directly with the current width.
        if (binding.avatars.width > 0) {
            binding.avatars.sizeChangedListener?.invoke(binding.avatars.width)
        }
    }

    val actionable: Boolean
        get() = binding.wantToLayout.isVisible

    companion object {
        /**
         * Builds the overflow tile showing extra as text, square at avatarSize with gapSize
         * margins on all sides; marginStart and marginEnd repeat the side gaps so they follow
         * layout direction.
         */
        fun createCountView(view: HangoutAroundItemView, extra: Int) =
            (View.inflate(view.context, R.layout.item_dashboard_hangout_text_count, null) as TextView).apply {
                layoutParams = LinearLayout.LayoutParams(view.avatarSize, view.avatarSize).apply {
                    setMargins(view.gapSize, view.gapSize, view.gapSize, view.gapSize)
                    marginStart = view.gapSize
                    marginEnd = view.gapSize
                }

                text = context.getString(R.string.dashboard_hangout_around_plus_text, extra)
            }
    }
}
