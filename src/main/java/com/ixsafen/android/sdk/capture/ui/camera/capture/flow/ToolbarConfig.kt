package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import androidx.annotation.StringRes

/** The toolbar of a flow step: its title and an optional subtitle. */
internal data class ToolbarConfig(
    @StringRes val titleResId: Int,
    val subtitle: String? = null
)
