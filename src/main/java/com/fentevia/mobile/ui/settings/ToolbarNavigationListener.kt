package com.fentevia.mobile.ui.settings

import android.view.View

/**
 * The toolbar's navigation (back) button of DataSavingView: leaves the screen through the flow.
 * action tells the buttons apart; 0, the only one in use, goes back.
 */
class ToolbarNavigationListener(private val view: DataSavingView, private val action: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    if (action == 0) view.presenter.activityPresenter.flowPath.goBack()
  }
}
