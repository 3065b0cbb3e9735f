package com.ixsafen.android.sdk.capture.ui.camera

import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource

/** Told what came of a picture or a video the camera was asked for. */
internal interface MediaCaptureCallback {
    fun onPictureCaptured(data: ByteArray, width: Int, height: Int)
    fun onErrorTakingPicture(exception: CameraSource.TakePictureException)
    fun onVideoCaptured(videoCaptureSuccessful: Boolean, videoFilePath: String?)
    fun onVideoCanceled()
    fun onVideoTimeoutExceeded()
}
