/*
 * No-op passed as onRestoreSubsClick to PaywallContent in PreviewPaywall.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnRestoreSubsClick: () -> Unit = { }
