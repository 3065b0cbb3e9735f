/*
 * Kinds of challenge; the ordinal is written to parcels.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

enum class Type {
    RECITE, MOVEMENT
}
