package com.fentevia.mobile.ui

import android.app.Application
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.work.WorkManager
import com.fentevia.api.cs.model.User
import com.fentevia.mobile.R
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.SignOutManager
import com.fentevia.mobile.ui.base.BaseActivity
import com.fentevia.mobile.ui.paywall.Args
import com.fentevia.mobile.ui.paywall.Launcher
import com.fentevia.mobile.ui.paywall.ManageAccountScreen
import com.fentevia.mobile.util.Intents

class PaywallLauncher(
    application: Application,
    private val workManager: WorkManager,
    private val flow: FlowPath,
    private val account: CsAccount,
    private val activityOwner: ActivityOwner,
    private val args: Args
) : Launcher {
    /**
     * Launch a Custom Tab with a url with the given product id as sku param
     */
    override fun launchUrl(productId: String) {
        // The package and sku are appended as query parameters to the URL held in the string
        // resource.
        val url: Uri =
            Uri.parse(
                com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(activityOwner.activity.application) + activityOwner.activity.getString(R.string.link_play_store_subscription)
            ).buildUpon()
                .appendQueryParameter("package", "com.fentevia.mobile.android")
                .appendQueryParameter("sku", productId)
                .build()
        val builder = CustomTabsIntent.Builder()
        builder.addDefaultShareMenuItem()
        val customTabActivityHelper: CustomTabsIntent = builder.build()
        Intents.openCustomTab(
            activityOwner.activity,
            url,
            customTabActivityHelper
        )
    }

    override fun launchSignIn() {
        flow.goTo(ManageAccountScreen())
    }

    /**
     * Sets the cached membership (basic if no type is given) and launches the paywall screen
     */
    override fun launchMembershipUpgrade(type: User.MembershipType?) {
        // A null type still marks the cached membership, falling back to BASIC.
        if (type != null) {
            account.setMembership(true, type)
        } else {
            account.setMembership(true, User.MembershipType.BASIC)
        }
        // Without an attached activity, the membership is still updated but no paywall is shown.
        val activity: BaseActivity? = activityOwner.getActivity()
        if (activity != null) {
            MainActivity.startPaywall(activity, args.intent)
        }
    }

    override fun launchHome() {
        // Going home means scheduling a background sign-out with the reason "user_requested", not
        // navigating directly.
        SignOutManager.scheduleSignOutWorker(workManager, "user_requested")
    }

    /**
     * Set the cached membership appropriately.
     */
    override fun launchMembershipChange(type: User.MembershipType?) {
        account.setMembership(true, type)
        // A member leaves the paywall: the main activity opens again on the intent the paywall held.
        activityOwner.getActivity()?.let { MainActivity.startWithIntent(it, args.intent) }
    }
}
