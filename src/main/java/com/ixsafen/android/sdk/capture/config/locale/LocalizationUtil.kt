/*
 * Applies a language code to a context and returns the context that resources should be read from;
 * a null key returns the input unchanged.
 */
package com.ixsafen.android.sdk.capture.config.locale

import android.content.Context
import android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
import com.ixsafen.android.sdk.capture.utils.apilevelAtLeast
import java.util.Locale

object LocalizationUtil {
    /**
     * Set locale to context (application/activity)
     *
     * @param context [Context]
     * @param langKey [Locale] the key of locale e.g. "en"
     */
    fun applyLanguage(context: Context, langKey: String?): Context {
        return langKey?.let {
            val locale = Locale(it)
            val configuration = context.resources.configuration
            val displayMetrics = context.resources.displayMetrics
            // This changes the default locale for the whole process, not just this context.
            Locale.setDefault(locale)
            // From API 17 a new configuration context is returned; older versions update the
            // existing resources in place and return the same context.
            if (apilevelAtLeast(JELLY_BEAN_MR1)) {
                configuration.setLocale(locale)
                context.createConfigurationContext(configuration)
            } else {
                configuration.locale = locale
                context.resources.updateConfiguration(configuration, displayMetrics)
                context
            }
        } ?: context
    }
}
