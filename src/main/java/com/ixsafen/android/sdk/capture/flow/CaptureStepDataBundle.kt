package com.ixsafen.android.sdk.capture.flow

import android.os.Parcelable
import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.api.client.data.DocSide
import kotlinx.parcelize.Parcelize

/**
 * What a capture step is about: the capture type and, for documents, the document's type,
 * issuing country, format, side and the capture variant.
 */
@Parcelize
data class CaptureStepDataBundle(
    val captureType: CaptureType,
    val documentType: DocumentType? = null,
    val countryCode: CountryCode? = null,
    val documentFormat: DocumentFormat? = null,
    val captureVariant: CaptureVariant? = null,
    val docSide: DocSide? = null
) : Parcelable
