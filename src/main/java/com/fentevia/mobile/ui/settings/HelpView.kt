/*
 * Help screen with a toolbar and one button that sends the user to Zendesk. The view is handed to
 * HelpScreen.Presenter with takeView once inflated and released with dropView on detach. Both the
 * back arrow and the button delegate to the presenter.
 */
package com.fentevia.mobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenHelpBinding
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.util.PlatformUtils
import javax.inject.Inject

class HelpView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @Inject
    lateinit var presenter: HelpScreen.Presenter

    /**
     * Built lazily so the child lookups happen after inflation, on first use in onFinishInflate.
     */
    private val binding: ScreenHelpBinding by lazy { ScreenHelpBinding(findViewById(R.id.go_to_zendesk), findViewById(R.id.toolbar)) }

    init {
        Mortar.inject(context, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.toolbar.setNavigationIcon(PlatformUtils.getDrawable(binding.toolbar.context, com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp))
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { presenter.activityPresenter.flowPath.goBack() })
        binding.toolbar.setTitle(R.string.help_screen_title)
        binding.button.setOnClickListener(View.OnClickListener { presenter.goToZendesk() })
        // Taken only after the toolbar and button are wired, so the presenter receives a fully
        // set-up view.
        presenter.takeView(this)
    }
}
