/*
 * Handles the answer from the account-suspended popup. A null answer or a missing activity does
 * nothing. The contact choice opens a support page in a new, cleared task and then closes the
 * activity. The exit choice only closes the activity.
 */
package com.fentevia.mobile.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fentevia.mobile.R
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.ui.view.AccountSuspendedPopup
import com.fentevia.mobile.util.Intents

class AccountSuspendedPresenter internal constructor(val presenter: BaseActivityPresenter<*>) : PopupPresenter<AccountSuspendedPopup.EmptyParcelable?, AccountSuspendedPopup.Action?>() {
  override fun onPopupResult(What: AccountSuspendedPopup.Action?) {
    val popupResult = What

    popupResult?.let {
      val activity: Activity? = presenter.findActivity()
      if (activity == null) {
        return
      }
      when (it) {
        AccountSuspendedPopup.Action.ACTION_CONTACT -> {
          val intent = Intent(Intent.ACTION_VIEW)
          // The address is the endpoint from a new ApiModule followed directly by the
          // support-safety path string; no separator is added between the two.
          intent.data = Uri.parse(com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(presenter.getActivity()!!.application) + presenter.getActivity()!!.getString(R.string.link_support_safety))
          // NEW_TASK together with CLEAR_TASK starts the page in a fresh task and clears whatever
          // task it would otherwise join.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          Intents.maybeStartActivity(activity, intent)
          activity.finish()
        }
        AccountSuspendedPopup.Action.ACTION_EXIT -> activity.finish()
        else -> {}
      }
    }
  }
}
