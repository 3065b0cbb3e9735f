package com.fentevia.mobile.ui.dashboard

import android.widget.LinearLayout
import com.fentevia.api.cs.model.dashboard.UsersAround
import com.fentevia.api.cs.model.hangout.SearchHangout
import com.fentevia.mobile.R
import com.fentevia.mobile.ui.view.CircleImageView

/**
 * Fills the avatar row of a HangoutAroundItemView for the given width: as many avatars as fit,
 * and when some users are left over the last slot shows "+N" instead.
 */
internal fun bindAvatars(view: HangoutAroundItemView, width: Int, avatarUrls: List<String?>, total: Int) {
  val avatars = view.binding.avatars
  avatars.removeAllViews()
  val avatarSize = view.resources.getDimension(R.dimen.avatar_size_64).toInt()
  val gapSize = view.resources.getDimension(R.dimen.widget_gap_micro).toInt()
  val slots = width / (avatarSize + 2 * gapSize)
  if (slots <= 0) return
  val shown = if (total > slots) slots - 1 else minOf(total, avatarUrls.size)
  for (url in avatarUrls.take(shown)) {
    val avatar = CircleImageView(view.context)
    avatar.layoutParams = LinearLayout.LayoutParams(avatarSize, avatarSize).apply {
      setMargins(gapSize, gapSize, gapSize, gapSize)
    }
    avatar.setThumborSource(view.picasso, view.thumbor, url, view.searchTag)
    avatars.addView(avatar)
  }
  if (total > shown && total > slots) {
    avatars.addView(HangoutAroundItemView.createCountView(view, total - shown))
  }
}

/** Lays out the avatars of the users around, posted once the avatar row's width is known. */
internal class BindAroundRunnable(
    private val view: HangoutAroundItemView,
    private val width: Int,
    private val around: UsersAround
) : Runnable {
  override fun run() {
    val users = around.items.orEmpty()
    bindAvatars(view, width, users.map { it.avatarUrl }, maxOf(around.count ?: 0, users.size))
  }
}

/** Lays out the avatars of the hangout search results, posted once the width is known. */
internal class BindSearchRunnable(
    private val view: HangoutAroundItemView,
    private val width: Int,
    private val searchResults: List<SearchHangout>
) : Runnable {
  override fun run() {
    bindAvatars(view, width, searchResults.map { it.user?.avatarUrl }, searchResults.size)
  }
}
