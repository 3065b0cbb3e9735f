/*
 * Parcelable screen entry that holds an optional document type and builds a new NfcSelectFragment
 * with that type on each createFragment call.
 */
package com.ixsafen.android.sdk.capture.ui.nfc

import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.DocumentType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NfcSelectScreen(private val documentType: DocumentType?) : NfcScreen {
    override fun createFragment(): Fragment {
        return NfcSelectFragment.createInstance(documentType)
    }
}
