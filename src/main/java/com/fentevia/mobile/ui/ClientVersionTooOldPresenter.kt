/*
 * Reacts to the client-version-too-old popup. Only the store action does anything, and only while
 * an activity is attached: it opens the store page through a chooser and finishes the activity. A
 * null result or any other action is ignored.
 */
package com.fentevia.mobile.ui

import android.net.Uri
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.view.ClientVersionTooOldPopup
import com.fentevia.mobile.util.Intents

class ClientVersionTooOldPresenter internal constructor(val presenter: MainActivityBlueprint.Presenter) : PopupPresenter<ClientVersionTooOldPopup.EmptyParcelable?, ClientVersionTooOldPopup.Action?>() {
  override fun onPopupResult(What: ClientVersionTooOldPopup.Action?) {
    val popupResult = What

    popupResult?.let {
      val activity = presenter.findActivity()
      if (activity == null) {
        return
      }
      when (popupResult) {
        ClientVersionTooOldPopup.Action.ACTION_PLAY_STORE -> {
          Intents.openUriWithChooser(activity, Uri.parse("https://play.google.com/store"))
          // The activity closes right after the chooser is opened, so the outdated client does not
          // keep running.
          activity.finish()
        }
        else -> {}
      }
    }
  }
}
