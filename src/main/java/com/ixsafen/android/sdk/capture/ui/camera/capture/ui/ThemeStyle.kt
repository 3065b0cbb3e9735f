package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

/** How a flow step styles the toolbar and status bar: dark over the camera, light elsewhere. */
enum class ThemeStyle {
    DARK,
    LIGHT
}
