/*
 * Posts a Runnable against a given View after a delay in milliseconds.
 */
package com.fentevia.mobile.ui.util

import android.view.View

interface DelayableHandler {

    fun postDelayed(view: View, r: Runnable, delayMillis: Long)

}
