package com.ixsafen.android.sdk.capture.internal.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A destination of the SDK's in-flow navigation: it can be kept in a Bundle and builds the
 * fragment that shows it.
 */
interface Screen : Parcelable {
    fun createFragment(): Fragment
}
