package com.fentevia.mobile.ui

import android.net.Uri
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.view.ApplicationKilledPopup
import com.fentevia.mobile.util.Intents

/**
 * Handles the application-killed popup, shown once the sign-out of a killed application has ended:
 * ACTION_GOOGLE_PLAY opens the store link through a chooser and finishes, ACTION_EXIT finishes. A
 * null result or a missing activity does nothing.
 */
class ApplicationKilledPresenter internal constructor(val presenter: MainActivityBlueprint.Presenter) : PopupPresenter<ApplicationKilledPopup.EmptyParcelable?, ApplicationKilledPopup.Action?>() {
  override fun onPopupResult(What: ApplicationKilledPopup.Action?) {
    val popupResult = What ?: return
    val activity = presenter.findActivity() ?: return
    when (popupResult) {
      ApplicationKilledPopup.Action.ACTION_GOOGLE_PLAY -> {
        Intents.openUriWithChooser(activity, Uri.parse("https://play.google.com/store"))
        activity.finish()
      }
      ApplicationKilledPopup.Action.ACTION_EXIT -> activity.finish()
    }
  }
}
