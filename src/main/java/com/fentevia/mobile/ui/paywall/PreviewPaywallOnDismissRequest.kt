/*
 * No-op passed as onDismissRequest to PaywallContent in PreviewPaywall.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnDismissRequest: () -> Unit = {}
