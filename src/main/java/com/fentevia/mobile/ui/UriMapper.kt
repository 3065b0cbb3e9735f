package com.fentevia.mobile.ui

import android.net.Uri
import com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen
import java.util.function.Function

/**
 * Maps a shared image Uri to a photo for the upload screen. Shared photos start selected. The
 * index names the mapping; 0 is the only one.
 */
class UriMapper(private val index: Int) : Function<Uri?, PhotoUploadScreen.Presenter.PhotoToUpload> {
  override fun apply(uri: Uri?): PhotoUploadScreen.Presenter.PhotoToUpload =
      PhotoUploadScreen.Presenter.PhotoToUpload(true, uri)
}
