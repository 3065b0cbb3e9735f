/*
 * Root layout of the manage-account screen. The constructor injects the presenter and analytics.
 * After inflation, onFinishInflate binds the toolbar, pager and tabs, sets up the back action and
 * the two tabs with their labels and analytics events, and then registers with the presenter. The
 * view drops itself from the presenter when it is detached. In layout-editor preview, injection,
 * binding and presenter calls are skipped.
 */
package com.fentevia.mobile.ui.paywall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenManageAccountBinding
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.ui.theme.R as ThemeR
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class ManageAccountView(context: Context, attrs: AttributeSet) :
    CoordinatorLayout(context, attrs) {

    @Inject
    lateinit var presenter: ManageAccountPresenter

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: ScreenManageAccountBinding

    init {
        // Injection runs in the constructor, so the presenter and analytics fields are set before
        // onFinishInflate reads them.
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            presenter.dropView(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (this.isInEditMode) {
            return
        }
        binding = bind(this)

        binding.toolbar.apply {
            title = context.getString(
                R.string.manage_account_title
            )
            setNavigationIcon(ThemeR.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener {
                presenter.flowPath.goBack()
            }
        }
        binding.pager.adapter = ManageAccountPagerAdapter(context)
        // The adapter gives no page titles, so the tabs are created blank and labelled below.
        // Passing false stops the tab strip from repopulating on adapter changes, which would drop
        // those labels.
        binding.tabs.setupWithViewPager(
            binding.pager,
            false
        )
        // getTabAt returns null past the tab count; the adapter's count of two ensures that tabs 0
        // and 1 exist.
        binding.tabs.getTabAt(0)!!.text =
            context.getString(R.string.manage_account_deactivate_account)
        binding.tabs.getTabAt(1)!!.text =
            context.getString(R.string.manage_account_export)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions match the adapter's pages: 0 is deactivate and 1 is data export. Any
                // other position throws.
                when (tab.position) {
                    0 -> {
                        analytics.logSimpleEvent("contribution_account_tab_deactivate_select")
                    }
                    1 -> {
                        analytics.logSimpleEvent("contribution_account_tab_data_export_select")
                    }
                    else -> throw IllegalStateException("Invalid tab position")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // no-op
            }
        })
        // Tab 0 is already selected before the listener is attached, so its event would never fire
        // through the listener and is logged here once.
        analytics.logSimpleEvent("contribution_account_tab_deactivate_select")
        presenter.takeView(this)
    }

    /**
     * Looks up the pager, the tabs and then the toolbar. id always holds the last lookup, so the
     * exception names the first missing view.
     */
    private fun bind(root: View): ScreenManageAccountBinding {
        var id = R.id.pager
        val pager = ViewBindings.findChildViewById<ViewPager>(root, id)
        if (pager != null) {
            id = R.id.tabs
            val tabs = ViewBindings.findChildViewById<TabLayout>(root, id)
            if (tabs != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(root, id)
                if (toolbar != null) {
                    return ScreenManageAccountBinding(pager, tabs, toolbar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
