/*
 * Bitmap frame with its width and height for face tracking.
 */
package com.ixsafen.android.sdk.capture.ui.camera

import android.graphics.Bitmap

internal data class FaceTrackingFrameData(val bitmap: Bitmap, val frameWidth: Int, val frameHeight: Int)
