package com.ixsafen.android.sdk.capture.network

/**
 * Component of the SDK's network module; it exposes no bindings of its own.
 */
interface NetworkComponent
