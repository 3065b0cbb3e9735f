/*
 * Empty package-private class with no fields or methods.
 */
package com.ixsafen.android.sdk.capture.network;

class DaggerNetworkComponent$1 {
}
