package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.base.R
import com.fentevia.mobile.playbilling.BillingManager

/**
 * Error and NotAvailable share one paywall message; NoInternet uses the shared base string; any
 * other issue yields null.
 */
internal fun BillingManager.BillingIssue.messageResId(): Int? {
  return when (this) {
    BillingManager.BillingIssue.Error -> com.fentevia.mobile.paywall.R.string.paywall_google_play_billing_error
    BillingManager.BillingIssue.NotAvailable -> com.fentevia.mobile.paywall.R.string.paywall_google_play_billing_error
    BillingManager.BillingIssue.NoInternet -> R.string.error_connection_no_internet
    else -> null
  }
}
