/*
 * A Throwable whose message defaults to an empty string when none is given.
 */
package com.ixsafen.android.sdk.capture.face

internal class FaceDetectionError(override val message: String = "") : Throwable(message)
