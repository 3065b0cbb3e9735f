/*
 * No-op passed as onSubsNotSupportedRetryClick to PaywallContent in PreviewPaywall.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnSubsNotSupportedRetryClick: () -> Unit = { }
