package com.ixsafen.android.sdk.capture.ui.model

import androidx.annotation.StringRes

/**
 * The texts that name a document on screen, as string resources.
 */
data class DocumentUITextModel(
    @StringRes val uppercaseLabel: Int
)
