/*
 * Width-change callback for the avatar row: when the reported width differs from the view's
 * lastWidth, it stores that width and posts a BindAroundRunnable.
 */
package com.fentevia.mobile.ui.dashboard

import com.fentevia.api.cs.model.dashboard.UsersAround

internal class AroundSizeListener(
    private val view: HangoutAroundItemView,
    private val around: UsersAround
) : (Int) -> Unit {
    override fun invoke(width: Int) {
        if (width != view.lastWidth) {
            view.lastWidth = width
            view.binding.avatars.post(
                BindAroundRunnable(view, width, around)
            )
        }
    }
}
