/*
 * Holds the base address used when building the geo-IP Retrofit client.
 */
package com.ixsafen.android.sdk.capture.network

internal class NetworkConstants {
    companion object {
        const val GEO_IP_API_BASE_URL = "https://www.ip-api.com/"
    }
}
