/*
 * Shows the upload-failed popup when the upload helper reports a failed status. A failure that can
 * be retried gets retry and cancel buttons; any other failure gets only a done button.
 */
package com.fentevia.mobile.ui

import com.fentevia.mobile.R
import com.fentevia.mobile.image_upload.ImageUploadService
import com.fentevia.mobile.ui.view.AlertPopup

class UploadStatusListener(val presenter: MainActivityBlueprint.Presenter) :
        UploadImageJavaHelper.UploadImageListener {
    override fun onStatusUpdate(uploadsStatus: ImageUploadService.UploadsStatus) {
        // Comparing with true treats a null flag as false, so a status whose failed or
        // canBeRetried is unknown never shows the retry choice.
        if (uploadsStatus.failed == true){
            if(uploadsStatus.canBeRetried == true) {
                presenter.photoUploadFailedPopup.show(
                    AlertPopup.AlertInfo(
                        presenter.app.getString(R.string.dialog_upload_photo_failed_message),
                        presenter.app.getString(R.string.dialog_upload_photo_failed_retry),
                        presenter.app.getString(R.string.dialog_upload_photo_failed_cancel)
                    )
                )
            } else {
                // A null retry label drops that choice, and the done label takes the cancel
                // position.
                presenter.photoUploadFailedPopup.show(
                    AlertPopup.AlertInfo(
                        presenter.app.getString(R.string.dialog_upload_photo_failed_message),
                        null,
                        presenter.app.getString(R.string.action_done)
                    )
                )
            }
        }
    }

}
