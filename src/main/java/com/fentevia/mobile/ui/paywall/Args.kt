/*
 * Bundles an optional Intent and a new-purchase flag into one Parcelable paywall argument.
 */
package com.fentevia.mobile.ui.paywall

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class Args(val intent: Intent?, val newPurchase: Boolean) : Parcelable
