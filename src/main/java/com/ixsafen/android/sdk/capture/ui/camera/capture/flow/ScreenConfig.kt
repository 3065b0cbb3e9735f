/*
 * Describes, as parcelable values, the screens a capture flow can show. Each of the six subclasses
 * holds the string and drawable resource IDs for its screen plus a CaptureStepDataBundle, which it
 * passes up to the sealed base as documentData. Because the class is sealed, a `when` over
 * ScreenConfig can cover every screen kind without an else branch.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
sealed class ScreenConfig(var documentData: CaptureStepDataBundle) : Parcelable {
    @Parcelize
    data class Info(
        @StringRes val infoStringResId: Int,
        @DrawableRes val iconResId: Int,
        @StringRes val confirmButtonResId: Int,
        @StringRes val discardButtonResId: Int,
        val metaData: CaptureStepDataBundle
    ) : ScreenConfig(metaData)

    @Parcelize
    data class Result(
        @StringRes val confirmButtonResId: Int,
        @StringRes val dismissButtonResId: Int,
        val mediaUri: String,
        val mediaType: MediaType,
        val metaData: CaptureStepDataBundle
    ) : ScreenConfig(metaData)

    /**
     * Only mainStringResId, buttonStringResId and metaData must be passed. Secondary and
     * alternative texts default to null, auto capture to Disabled, and the overlay to None.
     */
    @Parcelize
    data class Capture(
        @StringRes val mainStringResId: Int,
        @StringRes val secondaryStringResId: Int? = null,
        @StringRes val mainAlternativeStringResId: Int? = null,
        @StringRes val secondaryAlternativeStringResId: Int? = null,
        @StringRes val buttonStringResId: Int,
        val autoCaptureMode: AutoCaptureMode = AutoCaptureMode.Disabled(),
        val documentOverlay: DocumentOverlay = DocumentOverlay.None,
        val flowProgress: FlowProgress? = null,
        val infoBubbleSupport: Boolean = false,
        val actionButtonDisplayDelayMs: Long = 0L,
        val metaData: CaptureStepDataBundle
    ) : ScreenConfig(metaData)

    @Parcelize
    data class CaptureInfo(
        @StringRes val mainStringResId: Int,
        @StringRes val secondaryStringResId: Int? = null,
        @StringRes val mainAlternativeStringResId: Int? = null,
        @StringRes val secondaryAlternativeStringResId: Int? = null,
        @StringRes val buttonStringResId: Int,
        val documentOverlay: DocumentOverlay = DocumentOverlay.None,
        val metaData: CaptureStepDataBundle
    ) : ScreenConfig(metaData)

    /**
     * timerMs is an Int, while Capture's actionButtonDisplayDelayMs is a Long.
     */
    @Parcelize
    data class Progress(
        @StringRes val mainStringResId: Int,
        val timerMs: Int,
        val metaData: CaptureStepDataBundle,
        val flowProgress: FlowProgress? = null
    ) : ScreenConfig(metaData)

    @Parcelize
    data class Check(val metaData: CaptureStepDataBundle, val flowProgress: FlowProgress? = null) : ScreenConfig(metaData)
}
