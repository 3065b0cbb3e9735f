/*
 * Rectangle given by integer width, height and left and top offsets.
 */
package com.ixsafen.android.sdk.capture.ui.camera

internal data class RectData(val width: Int, val height: Int, val left: Int, val top: Int)
