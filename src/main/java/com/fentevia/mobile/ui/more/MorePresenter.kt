/*
 * Turns a tap in the "more" navigation menu into analytics events and a screen change.
 * onNavigationItemSelected logs the choice through logMenuSelection, builds the target
 * PersistentScreen and then hands it to the activity presenter's flowPath. The invite item instead
 * starts a share intent for a result and returns early. MoreView later sees that result and calls
 * logInviteCompleted. As a singleton, one instance serves every MoreView that injects it.
 */
package com.fentevia.mobile.ui.more

import android.content.Intent
import android.os.Bundle
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.DeepLinks
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.events.MyEventsScreen
import com.fentevia.mobile.ui.friends.MyFriendsScreen
import com.fentevia.mobile.ui.hosting.HostingScreen
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen
import com.fentevia.mobile.ui.profile.MyProfileScreen
import com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen
import com.fentevia.mobile.ui.publictrips.MyVisitsScreen
import com.fentevia.mobile.ui.search.hosts.SearchMembersScreen
import com.fentevia.mobile.ui.settings.HelpScreen
import com.fentevia.mobile.ui.settings.SettingsScreen
import com.fentevia.mobile.util.PersistentScreen
import com.fentevia.mobile.util.showCtaScreen
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MorePresenter @Inject constructor(
    private val app: CsApp,
    mainPresenter: MainActivityBlueprint.Presenter,
    private val csAccount: CsAccount,
    private val analytics: Analytics,
    private val deepLinks: DeepLinks,
    private val activityOwner: ActivityOwner
) : BaseViewPresenter<MoreView>(app, mainPresenter) {

    /**
     * itemId must be one of the navigation ids matched below, or the method throws
     * IllegalArgumentException; fromHeader only changes the logged menu id for the profile item.
     */
    fun onNavigationItemSelected(itemId: Int, fromHeader: Boolean) {
        val account = csAccount

        // Each branch logs its menu id before building its screen, so the selection is recorded
        // even when the item then starts an intent instead of navigating.
        val screen: PersistentScreen = when (itemId) {
            R.id.nav_my_profile -> {
                logMenuSelection(if (fromHeader) "header_profile" else "profile")
                MyProfileScreen(account.userId, account.publicName)
            }
            R.id.nav_bookmarks -> {
                logMenuSelection("bookmarks")
                BookmarksScreen(account.userId)
            }
            R.id.nav_search_members -> {
                logMenuSelection("search_members")
                SearchMembersScreen()
            }
            R.id.nav_my_friends -> {
                logMenuSelection("my_friends")
                MyFriendsScreen()
            }
            R.id.nav_my_event -> {
                logMenuSelection("my_events")
                MyEventsScreen()
            }
            R.id.nav_my_trips -> {
                logMenuSelection("my_trips")
                MyVisitsScreen()
            }
            R.id.nav_my_templates -> {
                logMenuSelection("message_templates")
                MessageTemplatesScreen()
            }
            R.id.nav_hosting -> {
                logMenuSelection("hosting")
                HostingScreen()
            }
            R.id.nav_friends_invite -> {
                logMenuSelection("invite_friends")
                // The callback casts the share result to an Intent, which throws if it is anything
                // else, and starts it with INVITE_FRIENDS_REQUEST_CODE so the returning result can
                // be matched in MoreView.
                deepLinks.shareInvite(R.string.friends_app_invite_message, app, { result ->
                    activityOwner.activity.startActivityForResult(result as Intent, INVITE_FRIENDS_REQUEST_CODE)
                }, account.userId)
                // Returning here skips the flowPath step at the end, because this item opens a
                // share intent rather than a screen.
                return
            }
            R.id.nav_get_verified -> {
                logMenuSelection("get_verified")
                // Get-verified records two events: the usual select_nav_menu, and getverified_ad
                // with placement "nav".
                val param = Bundle(1).apply {
                    putString("placement", "nav")
                }
                analytics.logEvent(param, "getverified_ad")
                GetVerifiedScreen()
            }
            R.id.nav_settings -> {
                logMenuSelection("settings")
                SettingsScreen()
            }
            R.id.nav_helps -> {
                logMenuSelection("help")
                HelpScreen()
            }
            else -> {
                throw IllegalArgumentException("Invalid Backstack Type state:$itemId")
            }
        }

        val activityPresenter = activityPresenter
        // Get-verified navigates through showCtaScreen with the account, while every other item
        // goes straight to the screen built above.
        if (R.id.nav_get_verified == itemId) {
            activityPresenter.flowPath.showCtaScreen(account)
        } else {
            activityPresenter.flowPath.goTo(screen)
        }
    }

    /**
     * MoreView calls this when an invite intent comes back with RESULT_OK, passing "nav" as the
     * location.
     */
    fun logInviteCompleted(location: String) {
        val param = Bundle(1).apply {
            putString("location", location)
        }
        analytics.logEvent(param, "invite_friends_completed")
    }

    /**
     * Every menu tap ends up here; for example, a header tap on the profile logs menu_id
     * "header_profile", and the menu entry logs "profile".
     */
    private fun logMenuSelection(menuId: String) {
        val param = Bundle(1).apply {
            putString("menu_id", menuId)
        }
        analytics.logEvent(param, "select_nav_menu")
    }

    companion object {
        /**
         * The request code passed to startActivityForResult for invites and compared against
         * incoming activity results in MoreView.
         */
        const val INVITE_FRIENDS_REQUEST_CODE = 1000
    }
}
