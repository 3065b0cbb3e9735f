/*
 * Implements the executor interface without doing any work: initialization ignores its arguments,
 * and upload reports success at once.
 */
package com.ixsafen.android.sdk.capture.network

import android.content.Context
import com.ixsafen.api.client.token.Token

internal object SardineNoOpExecutor : SardineExecutorInterface {
    override fun initializeSardine(token: Token, appContext: Context, logging: Boolean) {
        // does nothing
    }

    override fun upload(successCallback: () -> Unit, errorCallback: (Exception) -> Unit) {
        // Runs synchronously on the caller's thread; errorCallback is never invoked.
        successCallback()
    }
}
