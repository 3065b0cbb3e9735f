/*
 * Parcelable choice of overlay for a capture screen: a fixed drawable resource, an automatic
 * overlay, or none.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.android.parcel.Parcelize

sealed class DocumentOverlay : Parcelable {
    @Parcelize
    data class Hardcoded(@DrawableRes val drawableResId: Int) : DocumentOverlay()

    @Parcelize
    object Auto : DocumentOverlay()

    @Parcelize
    object None : DocumentOverlay()
}
