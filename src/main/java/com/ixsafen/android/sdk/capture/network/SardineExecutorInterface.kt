package com.ixsafen.android.sdk.capture.network

import android.content.Context
import com.ixsafen.api.client.token.Token

/**
 * Upload results arrive only through the callbacks, which may run before upload returns.
 */
internal interface SardineExecutorInterface {
    /**
     * initialize Sardine with the token
     */
    fun initializeSardine(
        token: Token,
        context: Context,
        logging: Boolean
    )

    /**
     * executes the upload with Sardine in a callback
     */
    fun upload(
        successCallback: () -> Unit,
        errorCallback: (Exception) -> Unit
    )
}
