/*
 * Shows membership settings as a web page with a toolbar inside a CoordinatorLayout, and turns
 * deep links from that page into account changes or screen changes. Fields are injected in the
 * constructor, the web view and toolbar are set up once inflation finishes, and the page loads
 * each time the view attaches to a window. The system back button and the toolbar both step back
 * in web history first, and only the toolbar path pops the flow when that history is empty.
 * MembershipSettingsViewListener forwards its handleUri calls to handleDeepLink.
 */
package com.fentevia.mobile.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.api.cs.model.User
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.LinkMembershipSettings
import com.fentevia.mobile.databinding.ScreenMembershipSettingsBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivity
import com.fentevia.mobile.ui.manageplan.ManageSubsScreen
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface
import com.fentevia.mobile.util.PlatformUtils
import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled")
class MembershipSettingsView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {
    @Inject internal lateinit var csApp: CsApp
    @Inject internal lateinit var csAccount: CsAccount
    @Inject internal lateinit var analyticsWebInterface: AnalyticsWebInterface
    @Inject internal lateinit var activityOwner: ActivityOwner
    @Inject internal lateinit var flow: FlowPath
    @Inject @field:LinkMembershipSettings internal lateinit var membershipSettingsLink: String

    /**
     * findViewById finds children only after inflation. The lazy delegate therefore defers the
     * lookup to its first use in onFinishInflate and reuses the result afterwards.
     */
    private val binding by lazy { ScreenMembershipSettingsBinding(findViewById(R.id.webView), findViewById(R.id.toolbar)) }
    /**
     * Reports to the activity owner whether the web view stepped back in its history. Unlike
     * handleBackPress, it never pops the flow itself.
     */
    private val backPressListener = ActivityOwner.OnBackPressed { canWebViewGoBack(this) }

    init {
        // Injecting in the constructor makes every @Inject field available before onFinishInflate
        // and the attach callbacks read them.
        Mortar.inject(context, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.webView.webView.run {
            // Exposes analyticsWebInterface to page scripts under the name AnalyticsWebInterface.
            // Scripts can reach it only because JavaScript is enabled below.
            addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")
            settings.run {
                setSupportZoom(false)
                setGeolocationEnabled(false)
                setJavaScriptEnabled(true)
            }
        }

        binding.toolbar.run {
            navigationIcon = PlatformUtils.getDrawable(context, com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp)
            setTitle(R.string.membership_settings_title)
            setNavigationOnClickListener { handleBackPress(this@MembershipSettingsView) }
        }

        binding.webView.listener = MembershipSettingsViewListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added here and removed in onDetachedFromWindow, so it is active only
        // while the view is attached.
        activityOwner.addOnBackPressedListener(backPressListener)
        // The page reloads with the current access token on every attach, not just after the first
        // inflation.
        binding.webView.loadUrl(membershipSettingsLink, csAccount.accessToken)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activityOwner.removeOnBackPressedListener(backPressListener)
    }

    fun handleDeepLink(uri: Uri): Boolean {
        // pathSegments[0] throws IndexOutOfBoundsException for a URI with no path. A first segment
        // not listed below returns false, telling the listener the URI was not handled. For
        // example, a path starting with getVerified pushes GetVerifiedScreen and returns true.
        return when (uri.pathSegments[0]) {
            "membershipNewCompleted", "settingsMembershipUpdated" -> {
                // Refreshes the account, then reloads the settings page with the access token read
                // right afterwards.
                csAccount.refresh()
                val url = membershipSettingsLink
                binding.webView.loadUrl(url, csAccount.accessToken)
                true
            }
            "settingsMembershipCanceled" -> {
                // Marks the account as having no membership, then starts MainActivity with a null
                // argument instead of staying on this screen.
                csAccount.setMembership(false, User.MembershipType.NONE)
                MainActivity.start(activityOwner.activity, null)
                true
            }
            "getVerified" -> {
                flow.goTo(GetVerifiedScreen())
                true
            }
            "chooseSubscription" -> {
                flow.goTo(ManageSubsScreen())
                true
            }
            else -> false
        }
    }

    companion object {
        @JvmStatic
        fun canWebViewGoBack(view: MembershipSettingsView): Boolean {
            return view.binding.webView.goBack()
        }

        @JvmStatic
        fun handleBackPress(view: MembershipSettingsView) {
            if (!view.binding.webView.goBack()) {
                view.flow.goBack()
            }
        }
    }
}
