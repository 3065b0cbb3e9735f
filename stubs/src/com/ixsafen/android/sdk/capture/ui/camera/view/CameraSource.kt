// Stand-in for the device camera behind the SDK's capture screens (no camera hardware is driven
// here). It holds the camera's settings and the error a failed picture reports.
package com.ixsafen.android.sdk.capture.ui.camera.view

import com.ixsafen.android.sdk.capture.ui.camera.TorchMode

internal class CameraSource {

    /** A picture could not be taken. */
    class TakePictureException(message: String, cause: Throwable? = null) : Exception(message, cause)

    var isFront: Boolean = false
    var torchMode: TorchMode = TorchMode.AUTO
}
