/*
 * No-op passed as onSubsNotSupportedDetailsClick to PaywallContent in PreviewPaywall.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnSubsNotSupportedDetailsClick: () -> Unit = { }
