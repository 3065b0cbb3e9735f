/*
 * Tells NotificationSettingsBrazeView's web view what error text to show, reacts to launchUrl
 * links by opening their url parameter outside the web view and then leaving the screen, and
 * forwards session expiry to CsApp.
 */
package com.fentevia.mobile.ui.settings

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.fentevia.mobile.R
import com.fentevia.mobile.ui.CsWebView
import com.fentevia.mobile.util.Intents

class NotificationSettingsBrazeViewListener(private val brazeView: NotificationSettingsBrazeView) : CsWebView.Listener {
    override fun getErrorMessage(): String =
        brazeView.context.getString(R.string.notifications_settings_loading_failed)

    override fun handleUri(uri: Uri): Boolean {
        // pathSegments[0] throws IndexOutOfBoundsException when the URI has no path. Any first
        // segment other than launchUrl returns false.
        return if (uri.pathSegments[0] == "launchUrl") {
            val type = uri.getQueryParameter("type")
            val launchUrl = uri.getQueryParameter("url")
            if (type == "webview") {
                throw IllegalArgumentException("csapp launchUrl type parameter is webview and we are already in one")
            }
            if (launchUrl.isNullOrEmpty()) {
                throw IllegalArgumentException("csapp launchUrl Url parameter is null or empty")
            }
            // type=browser opens the url through a chooser. Any other type, including a missing
            // one, opens it in a Custom Tab.
            if (type == "browser") {
                Intents.openUriWithChooser(brazeView.activityOwner.activity, Uri.parse(launchUrl))
            } else {
                val customTabsIntentBuilder = CustomTabsIntent.Builder()
                customTabsIntentBuilder.addDefaultShareMenuItem()
                customTabsIntentBuilder.build().launchUrl(brazeView.context, Uri.parse(launchUrl))
            }
            // Pops the settings screen after starting the outside view, then reports the URI as
            // handled.
            brazeView.flow.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Always returns false for every URL.
     */
    fun shouldOverrideUrl(url: String) = false

    override fun onSessionExpired() = brazeView.csApp.onSessionExpired()
}
