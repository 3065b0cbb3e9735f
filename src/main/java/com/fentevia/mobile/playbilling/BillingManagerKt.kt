/*
 * Gives BillingClient a second name that adds no checks.
 */
package com.fentevia.mobile.playbilling

import com.android.billingclient.api.BillingClient

internal typealias ConnectedBillingClient = BillingClient
