/*
 * Shows notification settings as a web page under a toolbar and follows the same lifecycle as the
 * membership settings view. The constructor injects dependencies, onFinishInflate configures the
 * web view and toolbar, each attach registers a back-press listener and loads the settings link
 * with the access token, and each detach removes the listener. Unlike that view, it disables the
 * web view cache and has no deep-link handler of its own; NotificationSettingsBrazeViewListener
 * handles URIs.
 */
package com.fentevia.mobile.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.LinkNotificationSettings
import com.fentevia.mobile.databinding.ScreenNotificationSettingsV2Binding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface
import com.fentevia.mobile.util.PlatformUtils
import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled")
class NotificationSettingsBrazeView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {
    @Inject internal lateinit var csApp: CsApp
    @Inject internal lateinit var csAccount: CsAccount
    @Inject internal lateinit var analyticsWebInterface: AnalyticsWebInterface
    @Inject internal lateinit var activityOwner: ActivityOwner
    @Inject internal lateinit var flow: FlowPath
    @Inject @field:LinkNotificationSettings internal lateinit var notificationSettingsLink: String

    /**
     * The lazy delegate looks up the web view and toolbar on first use, which happens in
     * onFinishInflate, after the children exist.
     */
    private val binding by lazy { ScreenNotificationSettingsV2Binding(findViewById(R.id.webView), findViewById(R.id.toolbar)) }
    private val backPressListener = ActivityOwner.OnBackPressed { canWebViewGoBack(this) }

    init {
        // Fields must be injected here, in the constructor, because the setup and attach callbacks
        // below read them.
        Mortar.inject(context, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.webView.webView.run {
            addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
            settings.run {
                setSupportZoom(false)
                setGeolocationEnabled(false)
                setJavaScriptEnabled(true)
                // LOAD_NO_CACHE makes the web view fetch the page from the network instead of
                // serving a cached copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        binding.toolbar.run {
            navigationIcon = PlatformUtils.getDrawable(context, com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp)
            setTitle(R.string.notification_settings_title)
            setNavigationOnClickListener { handleBackPress(this@NotificationSettingsBrazeView) }
        }

        binding.webView.listener = NotificationSettingsBrazeViewListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration on attach and removal on detach keep one listener per attached period.
        activityOwner.addOnBackPressedListener(backPressListener)
        // Reloads the page with the current access token every time the view attaches.
        binding.webView.loadUrl(notificationSettingsLink, csAccount.accessToken)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activityOwner.removeOnBackPressedListener(backPressListener)
    }

    companion object {
        @JvmStatic
        fun canWebViewGoBack(view: NotificationSettingsBrazeView): Boolean {
            return view.binding.webView.goBack()
        }

        @JvmStatic
        fun handleBackPress(view: NotificationSettingsBrazeView) {
            // The toolbar's path: when the web view has no history to step back through, the flow
            // pops this screen.
            if (!view.binding.webView.goBack()) {
                view.flow.goBack()
            }
        }
    }
}
