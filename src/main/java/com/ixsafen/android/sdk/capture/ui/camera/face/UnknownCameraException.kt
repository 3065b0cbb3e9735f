/*
 * Plain exception that carries a caller-supplied message and adds no other state.
 */
package com.ixsafen.android.sdk.capture.ui.camera.face

class UnknownCameraException(message: String) : Exception(message)
