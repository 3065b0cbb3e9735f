/*
 * No-op passed as onRestoreSubscriptionsClick to PaywallContent in PreviewPaywall.
 */
package com.fentevia.mobile.ui.paywall

internal val PreviewPaywallOnRestoreSubscriptionsClick: () -> Unit = {}
