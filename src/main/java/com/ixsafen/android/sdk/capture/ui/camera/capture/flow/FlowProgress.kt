/*
 * Parcelable step counter, e.g. step 1 of 2, for capture and check screens.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlowProgress(
    val stepNumber: Int,
    val totalSteps: Int
) : Parcelable
