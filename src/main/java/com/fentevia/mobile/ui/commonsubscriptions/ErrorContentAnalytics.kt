/*
 * Reports a membership page error to analytics by sending one event that holds a coarse reason,
 * derived from the message's resource id, and the raw error text.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import android.os.Bundle

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.base.R as BaseR
import com.fentevia.mobile.paywall.R as PaywallR

internal fun Analytics.logMembershipPageError(
  message: ErrorMessage,
  errorMessage: String
) {
  val errorType = Bundle(1)
  errorType.putString(
    "reason",
    when (message.messageId) {
      BaseR.string.error_connection_no_internet,
      BaseR.string.error_connection_network,
      BaseR.string.error_connection_network_insecure -> "no_connection"
      PaywallR.string.paywall_google_play_billing_error -> "google_play_billing_error"
      else -> "no_connection"
    }
  )
  errorType.putString("error_message", errorMessage)

  logEvent(errorType, "getmembership_page_error")
}
