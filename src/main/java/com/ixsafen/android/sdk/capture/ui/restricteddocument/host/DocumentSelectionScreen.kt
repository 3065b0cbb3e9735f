/*
 * Defines a parcelable navigation screen for document selection that holds no state and builds its
 * fragment through the fragment's own factory method.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import com.ixsafen.android.sdk.capture.internal.navigation.Screen
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionFragment

import kotlinx.android.parcel.Parcelize

@Parcelize
internal object DocumentSelectionScreen : Screen {
    override fun createFragment(): RestrictedDocumentSelectionFragment = RestrictedDocumentSelectionFragment.createInstance()
}
