/*
 * Contract for running a Runnable after a delay, tied to a View.
 */
package com.fentevia.mobile

import android.view.View

interface DelayableHandler {
  fun postDelayed(view: View, runnable: Runnable, delayMillis: Long)
}
