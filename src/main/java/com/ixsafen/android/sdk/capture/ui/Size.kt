/*
 * Immutable integer width and height pair, compared by value as a data class.
 */
package com.ixsafen.android.sdk.capture.ui

internal data class Size(val width: Int, val height: Int)
