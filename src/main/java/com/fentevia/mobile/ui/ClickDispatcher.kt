package com.fentevia.mobile.ui

import com.fentevia.mobile.CsApp.ApplicationSigningOutStateChange
import com.fentevia.mobile.ui.view.AccountSuspendedPopup
import com.fentevia.mobile.ui.view.ApplicationKilledPopup
import com.fentevia.mobile.ui.view.ClientVersionTooOldPopup
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

/**
 * Reacts to the app-wide account streams for the main presenter. The index tells which stream:
 * 0 sign-out state, 1 account suspended, 2 membership expired, 3 client version too old. As a
 * filter on the membership stream, 0 passes while an activity is attached, 1 while someone is
 * signed in, 2 while the activity is not finishing.
 */
class ClickDispatcher(
    private val presenter: MainActivityBlueprint.Presenter,
    private val index: Int
) : Consumer<Any>, Predicate<Any> {

  override fun accept(value: Any) {
    val activity = presenter.findActivity() ?: return
    when (index) {
      // When a sign-out has finished, the main activity starts again, which leads to setup; a
      // killed application (the server's you_dead) tells the member first.
      0 -> if (value is ApplicationSigningOutStateChange && !value.isSigningOut) {
        if (value.cause == ApplicationSigningOutStateChange.Cause.APPLICATION_KILLED) {
          presenter.applicationKilledPopup.show(ApplicationKilledPopup.EmptyParcelable())
        } else {
          MainActivity.relaunch(activity, null)
        }
      }
      1 -> presenter.accountSuspendedPopup.show(AccountSuspendedPopup.EmptyParcelable())
      2 -> MainActivity.startPaywall(activity, activity.intent)
      3 -> presenter.clientVersionTooOldPopup.show(ClientVersionTooOldPopup.EmptyParcelable())
    }
  }

  override fun test(value: Any): Boolean = when (index) {
    0 -> presenter.findActivity() != null
    1 -> presenter.account != null
    else -> presenter.findActivity()?.isFinishing == false
  }
}
