/*
 * Shows the membership web page inside a CsWebView and turns links the page hands back into app
 * navigation. Dependencies are injected when the view is constructed, and the web view and toolbar
 * are set up once in onFinishInflate. The page is loaded with the account's access token each time
 * the view is attached. While attached, a back-press listener lets system back walk the page
 * history first, and the toolbar's up arrow does the same before falling back to the flow. Links
 * given to handleUri are dispatched by their first path segment to other screens, outside launches
 * or account updates.
 */
package com.fentevia.mobile.ui.settings

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.api.cs.model.User
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.LinkGetPlus
import com.fentevia.mobile.databinding.ScreenGetPlusBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivity
import com.fentevia.mobile.ui.manageplan.ManageSubsScreen
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen
import com.fentevia.mobile.ui.CsWebView
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface
import com.fentevia.mobile.util.Intents
import com.fentevia.mobile.util.PlatformUtils
import javax.inject.Inject

class GetPlusView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {

    @Inject
    internal lateinit var csApp: CsApp

    @Inject
    internal lateinit var csAccount: CsAccount

    @Inject
    internal lateinit var analyticsWebInterface: AnalyticsWebInterface

    @Inject
    internal lateinit var activityOwner: ActivityOwner

    @Inject
    internal lateinit var flow: FlowPath

    /**
     * The qualifier annotation selects which injected String lands here; it is the URL loaded on
     * attach.
     */
    @field:LinkGetPlus
    @Inject
    internal lateinit var getPlusLink: String

    /**
     * Built lazily so the child lookups run on first use, after inflation has added the children,
     * rather than during construction.
     */
    private val binding: ScreenGetPlusBinding by lazy { ScreenGetPlusBinding(findViewById(R.id.webView), findViewById(R.id.toolbar)) }

    // Lets the web view consume back presses while it has history.
    private val activityListener = ActivityOwner.OnBackPressed {
        binding.webView.goBack()
    }

    init {
        // Injection must run here, before onFinishInflate reads analyticsWebInterface, flow and
        // the other injected fields.
        Mortar.inject(context, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so back presses reach this view only while it is
        // in a window.
        activityOwner.addOnBackPressedListener(activityListener)
        // Each attach starts a new load using the access token held at that moment.
        binding.webView.loadUrl(getPlusLink, csAccount.accessToken)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activityOwner.removeOnBackPressedListener(activityListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val webView = binding.webView.getWebView()
        // Exposes the injected object to page script under the global name AnalyticsWebInterface,
        // which is the name the page must call.
        webView.addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
        val settings = webView.settings
        settings.setSupportZoom(false)
        settings.setGeolocationEnabled(false)
        settings.setJavaScriptEnabled(true)
        // LOAD_NO_CACHE makes every load go to the network and skip cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.toolbar.setNavigationIcon(PlatformUtils.getDrawable(binding.toolbar.context, com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp))
        binding.toolbar.setTitle(R.string.membership_settings_title)
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            // goBack reports whether the page had history to step back through; only when it had
            // none does the arrow leave the screen.
            if (!binding.webView.goBack()) {
                flow.goBack()
            }
        })
        binding.webView.listener = object : CsWebView.Listener {
            // Text that CsWebView shows when the page fails to load.
            override fun getErrorMessage(): String = context.getString(R.string.membership_settings_loading_failed)

            override fun onSessionExpired() {
                csApp.onSessionExpired()
            }

            // This CsWebView loads every non-csapp URL itself and asks for no external URL hook.
            fun handleExternalUrl(url: String): Boolean {
                if (url.startsWith("https://play.google.com/store/account/subscriptions") || url.startsWith("https://myaccount.google.com/subscriptions")) {
                    val builder = CustomTabsIntent.Builder()
                    builder.addDefaultShareMenuItem()
                    builder.build().launchUrl(context, Uri.parse(url))
                    return true
                }
                return false
            }

            override fun handleUri(uri: Uri): Boolean {

                // Dispatches on the first path segment; for example, a link with path /getVerified
                // opens GetVerifiedScreen. True marks the link as handled here, and false leaves
                // it to CsWebView.
                return when (uri.pathSegments[0]) {
                    "chooseSubscription" -> {
                        flow.goTo(ManageSubsScreen());
                        true
                    }
                    "getVerified" -> {
                        flow.goTo(GetVerifiedScreen());
                        true
                    }
                    "launchUrl" -> {
                        val type = uri.getQueryParameter("type")
                        val url = uri.getQueryParameter("url")
                        // A nested web view is refused because this screen already is one, and the
                        // exception goes to whoever called handleUri.
                        if (type == "webview") {
                            throw IllegalArgumentException("csapp launchUrl type parameter is webview and we are already in one")
                        }
                        if (url == null || url.isEmpty()) {
                            throw IllegalArgumentException("csapp launchUrl Url parameter is null or empty")
                        }
                        // type=browser goes to the system chooser, while any other value,
                        // including a missing type, opens a Custom Tab with a share item.
                        if (type == "browser") {
                            Intents.openUriWithChooser(activityOwner.activity, Uri.parse(url))
                        } else {
                            val builder = CustomTabsIntent.Builder()
                            builder.addDefaultShareMenuItem()
                            builder.build().launchUrl(context, Uri.parse(url))
                        }
                        // After launching outward, this screen closes itself, so returning lands
                        // on the previous screen.
                        flow.goBack()
                        true
                    }
                    "settingsMembershipCanceled" -> {
                        // Membership is cleared locally first, then the main activity is
                        // relaunched so it starts from the non-member state.
                        csAccount.setMembership(false, User.MembershipType.NONE)
                        MainActivity.relaunch(activityOwner.activity, null)
                        true
                    }
                    "settingsMembershipUpdated" -> {
                        // An update only refreshes the account, and the page stays open.
                        csAccount.refresh()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

        }
    }
}
