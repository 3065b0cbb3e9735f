/*
 * Retry click handler: each tap reloads the dashboard through the view's presenter, passing the
 * refreshing flag given at construction.
 */
package com.fentevia.mobile.ui.dashboard

import android.view.View

internal class DashboardRefreshErrorListener(private val dashboardView: DashboardView,
                                             private val refreshing: Boolean) : View.OnClickListener {

  override fun onClick(view: View) {
    dashboardView.presenter.loadDashboard(refreshing)
  }
}
