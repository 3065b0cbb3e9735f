package com.fentevia.mobile.ui.settings

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.fentevia.mobile.R
import com.fentevia.mobile.ui.CsWebView

class MembershipSettingsViewListener(private val membershipView: MembershipSettingsView) :
    CsWebView.Listener {
    override fun getErrorMessage(): String =
        membershipView.context.getString(R.string.membership_settings_loading_failed)

    override fun handleUri(uri: Uri) = membershipView.handleDeepLink(uri)

    /**
     * Google Play and Google account subscription pages open in a Custom Tab. Returning true keeps
     * the embedded web view from loading them, and every other URL returns false.
     */
    // This CsWebView loads every non-csapp URL itself and asks for no external URL hook.
    fun shouldOverrideUrl(url: String): Boolean {
        return if (url.startsWith("https://play.google.com/store/account/subscriptions") ||
            url.startsWith("https://myaccount.google.com/subscriptions")
        ) {
            val builder = CustomTabsIntent.Builder()
            builder.addDefaultShareMenuItem()
            val intent = builder.build()
            intent.launchUrl(membershipView.context, Uri.parse(url))
            true
        } else {
            false
        }
    }

    override fun onSessionExpired() = membershipView.csApp.onSessionExpired()
}
