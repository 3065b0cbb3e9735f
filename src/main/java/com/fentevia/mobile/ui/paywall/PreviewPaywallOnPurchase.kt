/*
 * No-op passed as onPurchase, ignoring the Long it receives.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnPurchase: (Long) -> Unit = { }
