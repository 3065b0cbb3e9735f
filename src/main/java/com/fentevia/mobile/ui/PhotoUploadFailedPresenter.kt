/*
 * Turns the upload-failed popup's Boolean answer into a command for HandleImageActionService. True
 * sends the cancel-retry action, false sends the intent from createCancelUploadIntent, and a null
 * answer sends nothing.
 */
package com.fentevia.mobile.ui

import android.content.Intent
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.service.HandleImageActionService
import com.fentevia.mobile.ui.view.AlertPopup

class PhotoUploadFailedPresenter internal constructor(val activityOwner: ActivityOwner, val app: CsApp) : PopupPresenter<AlertPopup.AlertInfo, Boolean?>() {
  override fun onPopupResult(retryCancelValue: Boolean?) {
    val state = retryCancelValue
    state?.let {
      if (it) {
        // The service is started from the application context, so no live activity is needed when
        // the popup answers.
        val context = app
        val intent = Intent(app, HandleImageActionService::class.java)
        intent.action = "com.fentevia.mobile.android.action.CANCEL_RETRY"
        context.startService(intent)
      } else {
        app.startService(HandleImageActionService.createCancelUploadIntent(app))
      }
    }
  }
}
