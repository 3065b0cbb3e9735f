/*
 * Bottom navigation bar that turns user taps into navigation by rebuilding the flow backstack. A
 * tap disables the bar, and after 150 ms it re-enables the bar, logs an analytics event, clears
 * the matching notifications for hangouts and inbox, and replaces the backstack. The new backstack
 * holds the root screen plus the chosen screen, or the root alone for the dashboard.
 * selectMenuItem changes the highlighted item from code without navigating, by using the
 * programmaticSelection flag. Dependencies are injected in the constructor except in edit mode, so
 * the layout preview must not touch them.
 */
package com.fentevia.mobile.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.annotation.IdRes
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.flow.Backstack
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.dashboard.DashboardScreen
import com.fentevia.mobile.ui.hangout.HangoutsScreen
import com.fentevia.mobile.ui.messaging.InboxScreen
import com.fentevia.mobile.ui.more.MoreScreen
import com.fentevia.mobile.ui.search.ExploreScreen
import com.fentevia.mobile.DelayableHandler
import com.fentevia.mobile.util.PersistentScreen
import com.fentevia.mobile.util.PlatformUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

class CsBottomNavigationView : BottomNavigationView {
  @Inject lateinit var csAccount: CsAccount
  @Inject lateinit var flow: FlowPath
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var delayableHandler: DelayableHandler
  // Set while the selection is changed from code, so that no navigation is triggered
  private var programmaticSelection = false

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    // The layout editor skips injection, so the lateinit fields stay uninitialized there.
    if (!isInEditMode) Mortar.inject(context, this)
  }

  fun selectMenuItem(@IdRes menuItemId: Int) {
    // The listener runs during the selectedItemId assignment, so the flag must be set before it
    // and cleared after it.
    programmaticSelection = true
    selectedItemId = menuItemId
    programmaticSelection = false
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    setOnNavigationItemSelectedListener { menuItem ->
      if (!programmaticSelection) {
        // Disabling the bar blocks further taps until the delayed runnable runs.
        isEnabled = false
        delayableHandler.postDelayed(this, Runnable {
          // The bar is re-enabled first, even if the view has detached, and navigation then
          // happens only while the view is attached.
          isEnabled = true
          if (isAttachedToWindow) {
            val screen: PersistentScreen

            val bundle = Bundle(1)
            when (menuItem.itemId) {
              R.id.nav_bottom_dashboard -> {
                screen = DashboardScreen()
                bundle.putString("menu_id", "dashboard")
                analytics.logEvent(bundle, "select_nav_menu")
              }
              R.id.nav_bottom_hangouts -> {
                screen = HangoutsScreen()
                bundle.putString("menu_id", "hangouts")
                analytics.logEvent(bundle, "select_nav_menu")
                PlatformUtils.clearNotifications(context, "hangouts")
              }
              R.id.nav_bottom_inbox -> {
                screen = InboxScreen()
                bundle.putString("menu_id", "inbox")
                analytics.logEvent(bundle, "select_nav_menu")
                PlatformUtils.clearNotifications(context, "inbox")
              }
              R.id.nav_bottom_more -> {
                screen = MoreScreen()
                bundle.putString("menu_id", "more")
                analytics.logEvent(bundle, "select_nav_menu")
              }
              R.id.nav_bottom_search -> {
                screen = ExploreScreen(ExploreScreen.Args(false))
                bundle.putString("menu_id", "explore_page")
                analytics.logEvent(bundle, "select_nav_menu")
              }
              else -> throw IllegalArgumentException("Invalid Backstack Type state:" + menuItem.itemId)
            }

            // The first element of the reverse iteration is kept as the root that every new
            // backstack starts from.
            val rootScreen = flow.backstack.reverseIterator().next().screen
            if (screen is DashboardScreen) {
              // Choosing the dashboard collapses the backstack to the root screen alone and does
              // not push a new DashboardScreen.
              flow.setBackstack(Backstack.single(rootScreen))
            } else {
              val newBackstack: Backstack

              // Without a root screen, the chosen screen becomes the only entry.
              if (rootScreen != null) {
                val builder = Backstack.single(rootScreen).buildUpon()
                builder.push(screen)
                newBackstack = builder.build()
              } else {
                newBackstack = Backstack.single(screen)
              }

              flow.setBackstack(newBackstack)
            }
          }
        }, 150L)
      }

      // Returning true lets the tapped item show as selected, including during programmatic
      // selection.
      true
    }
  }
}
