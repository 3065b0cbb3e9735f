package com.ixsafen.android.sdk.capture.ui.nfc

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

/**
 * A screen of the NFC part of the flow.
 */
interface NfcScreen : Screen
