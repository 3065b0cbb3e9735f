package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import com.ixsafen.android.sdk.capture.IxsafenConfig

/**
 * Reads the API token out of the SDK configuration.
 */
object ApiTokenUtil {

    /**
     * The config's token; a blank token is refused with IllegalArgumentException, as no API call
     * could succeed with it.
     */
    @JvmStatic
    fun getIxsafenTokenWithValidationFrom(context: Context, config: IxsafenConfig): String {
        require(config.token.isNotBlank()) { "The ixsafen SDK token of ${context.packageName} is empty" }
        return config.token
    }
}
