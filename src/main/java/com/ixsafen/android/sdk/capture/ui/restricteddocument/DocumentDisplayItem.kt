/*
 * Open holder that pairs a document type with the drawable and string resource ids for its icon,
 * title and subtitle.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixsafen.android.sdk.capture.DocumentType

open class DocumentDisplayItem(
    val documentType: DocumentType,
    @DrawableRes val iconRes: Int,
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int
)
