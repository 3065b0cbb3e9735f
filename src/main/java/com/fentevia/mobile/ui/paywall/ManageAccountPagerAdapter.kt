/*
 * Backs a two-page ViewPager: page 0 inflates the deactivate-account layout and page 1 the
 * export-data layout. Each page's view is itself the page key, so isViewFromObject matches pages
 * by equality with the view.
 */
package com.fentevia.mobile.ui.paywall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.fentevia.mobile.R

class ManageAccountPagerAdapter(context: Context) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getCount() = 2

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (position) {
            0 -> {
                layoutInflater.inflate(
                    R.layout.view_deactivate_account,
                    container,
                    false
                )
            }
            1 -> {
                layoutInflater.inflate(
                    R.layout.view_export_data,
                    container,
                    false
                )
            }
            else -> throw IllegalStateException("Invalid Tab: $position")
        }
        // The inflate calls pass attachToRoot false, so the page must be added to the container
        // here before it is returned.
        container.addView(view)
        return view
    }
}
