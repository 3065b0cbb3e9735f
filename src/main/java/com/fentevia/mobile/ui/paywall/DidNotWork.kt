/*
 * Manage callback that throws IllegalStateException for any subscription it receives.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi

internal val DidNotWork: (SubscriptionUi) -> Unit = { throw IllegalStateException("Can't manage Subs in Paywall screen") }
